// Stand-in for the message relay, the WebSocket server that MessageRelayService reaches with
// socket.io (engine.io 4 over a WebSocket; its address is the setting alledor.relay_url). It
// answers an "image_processing" request of payload type "controlnet" with the guide image processed
// here: an edge map (Sobel) for canny; depth and openpose, which nothing here can compute, get a
// plain one-colour image of the same size. The processed image is served by the stand-in itself;
// the answer is a "message" event holding a MessageRelay {type: "controlnet", data: the
// ControlnetResult}. Other requests ("listen") are taken and answer nothing.
package relay

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.min
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class LocalRelay {
    private val server = MockWebServer()
    private val processed = ConcurrentHashMap<String, ByteArray>()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "local-relay").apply { isDaemon = true } }

    /** Starts the relay on this machine and answers its address, for alledor.relay_url. */
    fun start(): String {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                val image = processed[path.substringAfterLast('/')]
                return when {
                    path.startsWith("/socket.io/") -> MockResponse().withWebSocketUpgrade(Connection())
                    image != null -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(image))
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    /** One client's socket: engine.io's open packet, socket.io's connect, then events. */
    private inner class Connection : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Unlike an engine.io 4 server, this one never sends the "2" ping its pingInterval
            // promises. 600000 + 600000 ms gives a client twenty minutes before it times out a
            // quiet connection.
            webSocket.send("0{\"sid\":\"local\",\"upgrades\":[],\"pingInterval\":600000,\"pingTimeout\":600000,\"maxPayload\":1000000}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text == "2" -> webSocket.send("3")
                text.startsWith("40") -> webSocket.send("40{\"sid\":\"local-socket\"}")
                text.startsWith("42") -> {
                    val event = JsonParser.parseString(text.substring(2)).asJsonArray
                    val action = JsonParser.parseString(event[1].asString).asJsonObject
                    val payload = action.getAsJsonObject("payload")
                    if (action["id"]?.asString == "image_processing" && payload["type"].asString == "controlnet") {
                        val guide = payload.getAsJsonObject("data").getAsJsonObject("imageData")
                        worker.execute { webSocket.send(answer(guide)) }
                    }
                }
            }
        }
    }

    /** The processed guide as a "message" event. */
    private fun answer(guide: JsonObject): String {
        val id = guide["id"].asString
        val preprocessor = guide["preprocessor"].asString
        val source = URL(guide["image_url"].asString).openStream().use { ImageIO.read(it) }
        val png = ByteArrayOutputStream().also { ImageIO.write(process(source, preprocessor), "png", it) }.toByteArray()
        processed["$id.png"] = png
        val controlnet = guide.deepCopy().apply { addProperty("processed_image_url", server.url("/processed/$id.png").toString()) }
        val result = JsonObject().apply {
            addProperty("id", id)
            addProperty("status", "complete")
            add("controlnet", controlnet)
        }
        val relay = JsonObject().apply {
            addProperty("type", "controlnet")
            addProperty("data", result.toString())
        }
        return "42" + JsonArray().apply { add("message"); add(relay.toString()) }
    }

    /** Canny's edge map: the Sobel gradient of the grey levels, white where it is strong. */
    private fun process(source: BufferedImage, preprocessor: String): BufferedImage {
        val width = source.width
        val height = source.height
        val out = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        if (preprocessor != "canny") {
            for (y in 0 until height) for (x in 0 until width) out.setRGB(x, y, 0x808080)
            return out
        }
        fun grey(x: Int, y: Int): Int {
            val rgb = source.getRGB(x.coerceIn(0, width - 1), y.coerceIn(0, height - 1))
            return ((rgb shr 16 and 255) * 3 + (rgb shr 8 and 255) * 6 + (rgb and 255)) / 10
        }
        for (y in 0 until height) for (x in 0 until width) {
            val gx = grey(x + 1, y - 1) + 2 * grey(x + 1, y) + grey(x + 1, y + 1) -
                grey(x - 1, y - 1) - 2 * grey(x - 1, y) - grey(x - 1, y + 1)
            val gy = grey(x - 1, y + 1) + 2 * grey(x, y + 1) + grey(x + 1, y + 1) -
                grey(x - 1, y - 1) - 2 * grey(x, y - 1) - grey(x + 1, y - 1)
            val edge = if (min(abs(gx) + abs(gy), 255) > 64) 255 else 0
            out.setRGB(x, y, edge shl 16 or (edge shl 8) or edge)
        }
        return out
    }
}
