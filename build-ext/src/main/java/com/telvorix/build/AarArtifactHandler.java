package com.telvorix.build;

import org.apache.maven.artifact.handler.DefaultArtifactHandler;

/** Type "aar": asked for as a jar and put on the classpath (AarWorkspaceReader serves its classes.jar);
 * declared in META-INF/plexus/components.xml. */
public class AarArtifactHandler extends DefaultArtifactHandler {
    public AarArtifactHandler() {
        super("aar");
        setExtension("jar");
        setLanguage("java");
        // Without this, the classes of an aar dependency would stay off the compile classpath.
        setAddedToClasspath(true);
    }
}
