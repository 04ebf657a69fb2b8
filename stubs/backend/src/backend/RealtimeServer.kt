// Stand-in of the marketplace's realtime server (a centrifugo websocket endpoint) for tests - not the real service.
// A plain ServerSocket on 127.0.0.1 that upgrades to a websocket (RFC 6455: handshake, binary frames, ping/close)
// and speaks centrifuge's protobuf protocol as centrifuge-java's client does: length-delimited Commands in, Replies
// out. It answers connect (with a token the galvato-auth route issued), subscribe and unsubscribe, and pushes
// [publish]ed payloads to the connections subscribed to a channel.
package backend

import io.github.centrifugal.centrifuge.internal.protocol.Protocol
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Accepts loopback websocket clients on background daemon threads, turns each binary message into
 * centrifuge protobuf commands and answers them, and lets publish push data to the connections
 * subscribed to a channel. Unlike a Centrifugo server, it verifies no JWT: a connect token is
 * accepted only when store.realtimeTokens maps it to a user id. Any subscribe succeeds with no
 * permission check, and the server itself never sends a ping.
 */
class RealtimeServer(private val store: Store) {

    private class Connection(val socket: Socket) {
        val output: OutputStream = socket.getOutputStream()
        val channels: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())
        var userId: String? = null
    }

    private var server: ServerSocket? = null
    private val connections = CopyOnWriteArrayList<Connection>()

    /** The websocket base URL once started, e.g. ws://127.0.0.1:41235 ("" before). */
    var url: String = ""
        private set

    fun start(): String {
        val s = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = s
        url = "ws://127.0.0.1:${s.localPort}"
        Thread({
            while (!s.isClosed) {
                val socket = runCatching { s.accept() }.getOrNull() ?: break
                Thread({ serve(socket) }, "realtime-stand-in").apply { isDaemon = true }.start()
            }
        }, "realtime-stand-in-accept").apply { isDaemon = true }.start()
        return url
    }

    fun stop() {
        server?.close()
        server = null
        connections.forEach { runCatching { it.socket.close() } }
        connections.clear()
        url = ""
    }

    /** The channels the connections of [userId] are subscribed to. */
    fun subscriptions(userId: String): Set<String> =
        connections.filter { it.userId == userId }.flatMap { synchronized(it.channels) { it.channels.toList() } }.toSet()

    /** Pushes [data] as a publication of [channel] to every connection subscribed to it; returns how many got it. */
    fun publish(channel: String, data: ByteArray): Int {
        val push = Protocol.Reply.newBuilder().setPush(
            Protocol.Push.newBuilder().setChannel(channel)
                .setPub(Protocol.Publication.newBuilder().setData(com.google.protobuf.ByteString.copyFrom(data))),
        ).build()
        return connections.count { connection ->
            channel in connection.channels && runCatching { send(connection, listOf(push)) }.isSuccess
        }
    }

    private fun serve(socket: Socket) {
        val connection = Connection(socket)
        try {
            val input = DataInputStream(socket.getInputStream().buffered())
            val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
            val key = headers.firstNotNullOfOrNull { line ->
                line.split(':', limit = 2).takeIf { it.size == 2 && it[0].trim().equals("Sec-WebSocket-Key", true) }?.get(1)?.trim()
            }
            if (key == null) {
                connection.output.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".toByteArray())
                return
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
            )
            val protocol = headers.firstOrNull { it.startsWith("Sec-WebSocket-Protocol:", true) }?.substringAfter(':')?.trim()
            synchronized(connection.output) {
                connection.output.write(
                    ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                        "Sec-WebSocket-Accept: $accept\r\n" + (protocol?.let { "Sec-WebSocket-Protocol: $it\r\n" } ?: "") + "\r\n").toByteArray(),
                )
                connection.output.flush()
            }
            connections += connection
            val message = ByteArrayOutputStream()
            while (true) {
                val first = input.readUnsignedByte()
                val second = input.readUnsignedByte()
                var length = (second and 0x7f).toLong()
                if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
                val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
                val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (first and 0x0f) {
                    0x8 -> { frame(connection, 0x8, payload); return }
                    0x9 -> frame(connection, 0xA, payload)
                    0xA -> Unit
                    else -> {
                        message.write(payload)
                        if (first and 0x80 != 0) {
                            handle(connection, message.toByteArray())
                            message.reset()
                        }
                    }
                }
            }
        } catch (e: java.io.IOException) {
            // the client went away
        } finally {
            connections -= connection
            runCatching { socket.close() }
        }
    }

    /** The commands of one websocket message, each answered with a reply of the same id. */
    private fun handle(connection: Connection, bytes: ByteArray) {
        val input = ByteArrayInputStream(bytes)
        val replies = mutableListOf<Protocol.Reply>()
        while (input.available() > 0) {
            val command = Protocol.Command.parseDelimitedFrom(input) ?: break
            val reply = Protocol.Reply.newBuilder().setId(command.id)
            when {
                command.hasConnect() -> {
                    val userId = synchronized(store) { store.realtimeTokens[command.connect.token] }
                    if (userId == null) {
                        reply.setError(Protocol.Error.newBuilder().setCode(109).setMessage("token expired"))
                    } else {
                        connection.userId = userId
                        // The client expects a server ping within ping + 10 s; a long interval keeps the stand-in silent.
                        reply.setConnect(Protocol.ConnectResult.newBuilder().setClient(UUID.randomUUID().toString()).setVersion("stand-in").setPing(3600))
                    }
                }
                command.hasSubscribe() -> {
                    // Centrifugo answers a second subscribe to a channel the client already holds
                    // with error 105 "already subscribed"; this stub accepts it again and keeps a
                    // single entry in the set.
                    connection.channels += command.subscribe.channel
                    reply.setSubscribe(Protocol.SubscribeResult.getDefaultInstance())
                }
                command.hasUnsubscribe() -> {
                    connection.channels -= command.unsubscribe.channel
                    reply.setUnsubscribe(Protocol.UnsubscribeResult.getDefaultInstance())
                }
                command.id == 0 -> continue // a pong
                else -> reply.setError(Protocol.Error.newBuilder().setCode(108).setMessage("not available"))
            }
            replies += reply.build()
        }
        if (replies.isNotEmpty()) send(connection, replies)
    }

    private fun send(connection: Connection, replies: List<Protocol.Reply>) {
        val bytes = ByteArrayOutputStream()
        replies.forEach { it.writeDelimitedTo(bytes) }
        frame(connection, 0x2, bytes.toByteArray())
    }

    /** One unmasked frame with FIN set, as a server sends. */
    private fun frame(connection: Connection, opcode: Int, payload: ByteArray) {
        val header = ByteArrayOutputStream()
        header.write(0x80 or opcode)
        when {
            payload.size < 126 -> header.write(payload.size)
            payload.size < 65536 -> { header.write(126); header.write(payload.size shr 8); header.write(payload.size and 0xff) }
            else -> { header.write(127); for (shift in 56 downTo 0 step 8) header.write(((payload.size.toLong() shr shift) and 0xff).toInt()) }
        }
        synchronized(connection.output) {
            connection.output.write(header.toByteArray())
            connection.output.write(payload)
            connection.output.flush()
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (line.size() == 0) null else line.toString(Charsets.ISO_8859_1)
            if (b == '\n'.code) return line.toString(Charsets.ISO_8859_1).trimEnd('\r')
            line.write(b)
        }
    }
}
