// Stand-in for the Unsplash API (its base URL is the setting alledor.unsplash_api_url). It holds a
// few photos made on this machine, each a simple picture with a description of what it shows, and
// answers GET search/photos?query&page&per_page in the API's JSON shape with the photos whose
// description holds every word of the query (a plural word also matches its singular), a page at
// a time. The photos themselves are served at the URLs that the answer gives.
package unsplash

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class LocalUnsplash {
    private class Photo(val id: String, val description: String, val sky: Color, val ground: Color)

    private val photos = listOf(
        Photo("red-leaves", "Red autumn leaves wallpaper", Color(200, 40, 30), Color(120, 20, 10)),
        Photo("blue-sea", "Blue sea under a clear sky", Color(120, 180, 240), Color(20, 60, 160)),
        Photo("green-forest", "Green forest path in the morning", Color(200, 230, 200), Color(30, 110, 40)),
        Photo("sunflowers", "Yellow sunflower field in summer", Color(150, 200, 250), Color(240, 200, 20)),
    )
    private val server = MockWebServer()

    /** Starts the API on this machine and answers its base URL, for alledor.unsplash_api_url. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // No Authorization header is checked here, unlike the Unsplash API, which answers
                // 401 to a request without an access key.
                val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
                val photo = photos.find { url.encodedPath == "/photos/${it.id}.jpg" }
                return when {
                    url.encodedPath == "/search/photos" -> MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(search(url.queryParameter("query").orEmpty(), url.queryParameter("page")?.toIntOrNull() ?: 1,
                            url.queryParameter("per_page")?.toIntOrNull() ?: 10))
                    photo != null -> MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(picture(photo)))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun search(query: String, page: Int, perPage: Int): String {
        val words = query.lowercase().split(Regex("[^a-z]+")).filter { it.isNotEmpty() }
        val found = photos.filter { photo ->
            val description = photo.description.lowercase()
            words.all { description.contains(it) || description.contains(it.removeSuffix("s")) }
        }
        val results = JsonArray()
        found.drop((page - 1) * perPage).take(perPage).forEach { results.add(json(it)) }
        return JsonObject().apply {
            addProperty("total", found.size)
            addProperty("total_pages", (found.size + perPage - 1) / perPage)
            add("results", results)
        }.toString()
    }

    private fun json(photo: Photo) = JsonObject().apply {
        val image = server.url("/photos/${photo.id}.jpg").toString()
        val page = server.url("/photos/${photo.id}").toString()
        addProperty("id", photo.id)
        addProperty("width", 640)
        addProperty("height", 480)
        addProperty("alt_description", photo.description)
        // Every size names the same 640 by 480 picture, unlike the API, which gives each size its
        // own width.
        add("urls", JsonObject().apply { listOf("thumb", "small", "regular", "full").forEach { addProperty(it, image) } })
        add("links", JsonObject().apply { addProperty("html", page) })
        add("user", JsonObject().apply {
            addProperty("name", "Local Photographer")
            addProperty("username", "local")
            add("links", JsonObject().apply { addProperty("html", server.url("/@local").toString()) })
        })
    }

    /** The photo: its sky colour above its ground colour, 640 by 480. */
    private fun picture(photo: Photo): ByteArray {
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 480) for (x in 0 until 640) image.setRGB(x, y, (if (y < 240) photo.sky else photo.ground).rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }
}
