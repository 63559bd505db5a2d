/*
 * Lets a build depend on jar coordinates that exist only as an Android AAR. Maven asks this
 * workspace reader for artifacts, and findArtifact answers unclassified aar or jar requests from
 * the local repository's copy of the AAR, fetching that copy through the repository system when
 * needed. extracted copies the AAR's classes.jar to the jar path beside it, one extraction at a
 * time, and reuses a jar that is newer than its AAR. Returning null hands the request back to
 * normal resolution.
 */
package com.telvorix.build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;


import org.apache.maven.execution.MavenSession;
import org.apache.maven.plugin.LegacySupport;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.repository.WorkspaceReader;
import org.eclipse.aether.repository.WorkspaceRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;

/**
 * Serves a jar that the registry lacks from the AAR of the same coordinates: the AAR is fetched into
 * the local repository and its classes.jar stored beside it as the jar (the .aar stays for its resources).
 * Declared in META-INF/plexus/components.xml.
 */
public class AarWorkspaceReader implements WorkspaceReader {
    private final WorkspaceRepository repository = new WorkspaceRepository("aar");
    private RepositorySystem system;
    private LegacySupport legacy;

    @Override
    public WorkspaceRepository getRepository() {
        return repository;
    }

    @Override
    public List<String> findVersions(Artifact artifact) {
        // No versions are listed, so version ranges are never answered from here.
        return Collections.emptyList();
    }

    @Override
    public File findArtifact(Artifact artifact) {
        boolean isAar = "aar".equals(artifact.getExtension());
        // Classified requests such as sources or javadoc, and any other extension, fall through to
        // normal resolution.
        if (!(isAar || "jar".equals(artifact.getExtension())) || !artifact.getClassifier().isEmpty()) {
            return null;
        }
        // Without a current session there are no repositories to use, so the request is left to
        // Maven.
        MavenSession session = legacy.getSession();
        if (session == null) {
            return null;
        }
        // The resolves below use this copy with no workspace reader, so they do not call back into
        // this reader.
        DefaultRepositorySystemSession plain = new DefaultRepositorySystemSession(session.getRepositorySession());
        plain.setWorkspaceReader(null);
        // Example: g:a:1.0 maps to the local layout path of a-1.0.aar, and the jar becomes
        // a-1.0.jar in the same directory.
        File aar = new File(plain.getLocalRepository().getBasedir(),
                plain.getLocalRepositoryManager().getPathForLocalArtifact(withExtension(artifact, "aar")));
        File jar = new File(aar.getParentFile(), aar.getName().replaceFirst("\\.aar$", ".jar"));
        // An AAR already in the local repository wins, even for a jar request.
        if (aar.isFile()) {
            return extracted(aar, jar);
        }
        List<RemoteRepository> repos = repositories(session);
        // A jar that is already local or resolvable from the remotes is left to Maven; only a
        // missing jar falls back to the AAR.
        if (!isAar && (jar.isFile() || resolve(plain, artifact, repos) != null)) {
            return null;
        }
        File fetched = resolve(plain, withExtension(artifact, "aar"), repos);
        return fetched == null ? null : extracted(fetched, jar);
    }

    private static List<RemoteRepository> repositories(MavenSession session) {
        // Uses the current project's repositories, then the top-level project's; with neither, the
        // list is empty and only the local repository is searched.
        MavenProject project = session.getCurrentProject() != null ? session.getCurrentProject() : session.getTopLevelProject();
        return project != null ? project.getRemoteProjectRepositories() : Collections.emptyList();
    }

    private File resolve(RepositorySystemSession session, Artifact artifact, List<RemoteRepository> repos) {
        try {
            return system.resolveArtifact(session, new ArtifactRequest(artifact, repos, null)).getArtifact().getFile();
        } catch (ArtifactResolutionException e) {
            // A missing artifact gives null, so the caller falls back instead of failing.
            return null;
        }
    }

    private static Artifact withExtension(Artifact artifact, String extension) {
        return new DefaultArtifact(artifact.getGroupId(), artifact.getArtifactId(), artifact.getClassifier(),
                extension, artifact.getVersion());
    }

    /**
     * Synchronized on the class, so parallel builds do not write the same temporary file at once.
     */
    private static synchronized File extracted(File aar, File jar) {
        // A jar at least as new as its AAR is reused, and a refetched AAR triggers a new
        // extraction.
        if (jar.isFile() && jar.lastModified() >= aar.lastModified()) {
            return jar;
        }
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry classes = zip.getEntry("classes.jar");
            // The jar is written to a .tmp sibling and then moved over the target, so a reader
            // never sees a half-written jar.
            File tmp = new File(jar.getPath() + ".tmp");
            // An AAR without classes.jar yields a jar holding only a manifest, so the classpath
            // entry is still a valid archive.
            if (classes == null) {
                try (java.util.zip.ZipOutputStream empty = new java.util.zip.ZipOutputStream(Files.newOutputStream(tmp.toPath()))) {
                    empty.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                    empty.write("Manifest-Version: 1.0\n".getBytes());
                }
            } else {
                try (InputStream in = zip.getInputStream(classes)) {
                    Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            Files.move(tmp.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return jar;
        } catch (IOException e) {
            // Read or write errors stop the build rather than returning null.
            throw new IllegalStateException("cannot read " + aar, e);
        }
    }
}
