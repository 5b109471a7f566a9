/*
 * Covers small runtime pieces beside kotlinx.coroutines and Kotlin's unsigned types. These are
 * unsigned arithmetic and sums, flow collectors and SharingStarted commands, executor and
 * dispatcher adapters, and ChannelCoroutine's close and failure paths. It also covers the
 * deprecated offer, scheduler-thread checks, an empty collection and a reflective property
 * reference. Ch adapts a kotlinx Channel to BroadcastChannel, so tests can read what reached the
 * underlying channel.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand.START
import kotlinx.coroutines.flow.SharingCommand.STOP
import kotlinx.coroutines.flow.SharingCommand.STOP_AND_RESET_REPLAY_CACHE
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A [BroadcastChannel] over a kotlinx channel [c]. */
private class Ch(val c: Channel<Int> = Channel(1)) : BroadcastChannel<Int> {
    /**
     * Members forward to c, so a test can read c directly to see what was sent, closed or
     * cancelled; with the default capacity of 1, a second send without a receive does not fit.
     */
    override fun trySend(element: Int): Any = c.trySend(element)
    override val isClosedForSend get() = c.isClosedForSend
    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = c.invokeOnClose(handler)
    override val onSend: SelectClause2<Int, SendChannel<Int>> get() = TODO()
    override fun close(cause: Throwable?) = c.close(cause)
    override suspend fun send(element: Int) = c.send(element)
    override fun getOnReceiveOrNull() = c
    override fun cancel(cause: CancellationException?) = c.cancel(cause)
}

// Robolectric: kotlinx probes android.os.Build, which outside a sandbox breaks later Robolectric tests.
@RunWith(RobolectricTestRunner::class)
class RuntimeFragmentsTest {
    /**
     * Keeps the Int's low byte, so ub(200) is 200 as a UByte even though 200.toByte() is negative.
     */
    private fun ub(i: Int) = UByte(i.toByte())

    @Test
    fun unsigned() {
        assertEquals(255, UByte.MAX_VALUE.toInt())
        assertTrue(UByte.MAX_VALUE > ub(1))
        // Increment and decrement wrap, so 255 + 1 is 0 and 0 - 1 is 255. UByte arithmetic widens
        // to UInt, so 200 + 100 is 300 and 1 - 2 wraps to UInt.MAX_VALUE.
        assertEquals(0, UByte.MAX_VALUE.inc().toInt())
        assertEquals(255, UByte.MIN_VALUE.dec().toInt())
        assertEquals(300u, ub(200) + ub(100))
        assertEquals(UInt.MAX_VALUE, ub(1) - ub(2))
        assertEquals("200", ub(200).toString())
        // sum widens bytes and shorts to UInt, giving 510 and 131070, but adds UInt and ULong in
        // their own width, so those wrap to 1 and 0.
        assertEquals(510u, sequenceOf(UByte.MAX_VALUE, UByte.MAX_VALUE).sum())
        assertEquals(131070u, sequenceOf(UShort.MAX_VALUE, UShort.MAX_VALUE).sum())
        assertEquals(1u, sequenceOf(UInt.MAX_VALUE, 2u).sum())
        assertEquals(0uL, sequenceOf(ULong.MAX_VALUE, 1uL).sum())
        // Conversions to UShort keep the low 16 bits: -1 becomes 65535, Short.MIN_VALUE becomes
        // 32768, and 70000 - 65536 gives 4464 for Int and Long alike.
        assertEquals(65535, (-1).toByte().toUShort().toInt())
        assertEquals(32768, Short.MIN_VALUE.toUShort().toInt())
        assertEquals(4464, 70000.toUShort().toInt())
        assertEquals(4464, 70000L.toUShort().toInt())
    }

    @Test
    fun flows() = runBlocking {
        val d = ArrayList<Int>()
        // collectTo returns the very destination it was given; toList keeps duplicates and order,
        // while toSet drops the repeated 3 and keeps first-seen order.
        assertSame(d, flowOf(3, 1).collectTo(d))
        assertEquals(listOf(3, 1, 3, 2), flowOf(3, 1, 3, 2).toList())
        assertEquals(listOf(3, 1, 2), flowOf(3, 1, 3, 2).toSet().toList())

        // Eagerly emits START at once, while Lazily waits until the subscription count becomes
        // positive.
        assertEquals(START, SharingStarted.Eagerly.command(MutableStateFlow(0)).first())
        val n = MutableStateFlow(0)
        val lazy = async { SharingStarted.Lazily.command(n).first() }
        yield()
        assertFalse(lazy.isCompleted)
        n.value = 1
        assertEquals(START, lazy.await())
        // cmds starts with one subscriber, drops the count to zero when START arrives and captures
        // the first two commands.
        suspend fun cmds(s: SharingStarted): List<SharingCommand> {
            val count = MutableStateFlow(1)
            return s.command(count).onEach { if (it == START) count.value = 0 }.take(2).toList()
        }
        // Once the count falls to zero, plain WhileSubscribed sends STOP, but a zero replay
        // expiration sends STOP_AND_RESET_REPLAY_CACHE.
        assertEquals(listOf(START, STOP), cmds(SharingStarted.createWhileSubscribed()))
        assertEquals(listOf(START, STOP_AND_RESET_REPLAY_CACHE), cmds(SharingStarted.whileSubscribed(replayExpiration = Duration.ZERO)))

        // JobBoundFlow returns itself for a zero-capacity DROP_OLDEST buffer request, and it still
        // delivers the state value 5 through a real buffer of 4.
        val jf = JobBoundFlow(MutableStateFlow(5), null)
        assertSame(jf, jf.buffer(EmptyCoroutineContext, 0, BufferOverflow.DROP_OLDEST))
        assertEquals(5, jf.buffer(EmptyCoroutineContext, 4, BufferOverflow.SUSPEND).first())
    }

    @Test
    fun executors() {
        val pool = Executors.newSingleThreadExecutor()
        // Wrapping an executor as a dispatcher and back returns the original executor, and the
        // reverse round trip returns the same dispatcher.
        assertSame(pool, pool.asCoroutineDispatcher().asExecutor())
        for ((d, inPlace) in listOf(Dispatchers.Unconfined to true, pool.asCoroutineDispatcher().limitedParallelism(1) to false)) {
            val ex = d.asExecutor()
            assertSame(d, ex.asCoroutineDispatcher())
            // Unconfined runs the task on the calling thread; the limited pool dispatcher runs it
            // on the pool thread.
            val t = FutureTask { Thread.currentThread() }
            ex.execute(t)
            assertEquals(inPlace, t.get() == Thread.currentThread())
        }
        pool.shutdown()
    }

    @Test
    fun channelCoroutine() {
        val parent = Job()
        val ch = Ch()
        // Cancelling a started coroutine cancels its channel and drops the buffered 1, so a
        // receive then sees a CancellationException.
        val co = ChannelCoroutine(parent, ch, true)
        co.channel.trySend(1)
        co.cancel()
        assertTrue(co.isCancelled)
        assertTrue(ch.c.tryReceive().exceptionOrNull() is CancellationException)

        val lazy = Ch()
        // When the start flag is false, close() closes the channel and returns true while the
        // coroutine stays active. The buffered 2 can still be received. Cancelling the parent job
        // then cancels this coroutine too.
        val co2 = ChannelCoroutine(parent, lazy, false)
        lazy.trySend(2)
        assertTrue(co2.close())
        assertTrue(co2.isActive)
        assertEquals(2, lazy.c.tryReceive().getOrNull())
        assertTrue(lazy.isClosedForSend)
        parent.cancel()
        assertTrue(co2.isCancelled)

        val failed = Ch()
        // Completing with a failure closes the channel with that cause. If the channel is already
        // closed, the failure goes to the context's CoroutineExceptionHandler instead. A
        // successful completion closes the channel normally.
        ChannelCoroutine(EmptyCoroutineContext, failed, true).resumeWith(Result.failure(IllegalStateException("x")))
        assertEquals("x", failed.c.tryReceive().exceptionOrNull()?.message)
        var reported: Throwable? = null
        val closed = Ch().apply { close() }
        val e = IllegalStateException()
        ChannelCoroutine(CoroutineExceptionHandler { _, t -> reported = t }, closed, true).resumeWith(Result.failure(e))
        assertSame(e, reported)
        val done = Ch()
        ChannelCoroutine(EmptyCoroutineContext, done, true).resumeWith(Result.success(Unit))
        assertTrue(done.isClosedForSend)
    }

    @Test
    @Suppress("DEPRECATION_ERROR")
    fun offer() {
        val ch = Ch()
        // offer on the capacity-one channel returns true, then false once it is full, and throws
        // ClosedSendChannelException after close.
        assertTrue(ch.offer(1))
        assertFalse(ch.offer(2))
        ch.close()
        assertThrows(ClosedSendChannelException::class.java) { ch.offer(3) }
    }

    @Test
    fun threads() = runBlocking {
        val me = Thread.currentThread()
        // The runBlocking thread is neither a scheduler worker nor restricted from blocking.
        // Default threads are both, and IO threads are workers that may block.
        assertFalse(isSchedulerWorker(me) || mayNotBlock(me))
        assertEquals(listOf(true, true), withContext(Dispatchers.Default) { Thread.currentThread().let { listOf(isSchedulerWorker(it), mayNotBlock(it)) } })
        assertEquals(listOf(true, false), withContext(Dispatchers.IO) { Thread.currentThread().let { listOf(isSchedulerWorker(it), mayNotBlock(it)) } })
    }

    @Test
    fun emptyCollectionAndReference() {
        // EmptyCollection prints as [] and reports itself empty.
        assertEquals("[]", EmptyCollection().toString())
        assertTrue(EmptyCollection().isEmpty())
        // The reference is built from the owner class, the name and the JVM signature. Invoking it
        // with a Host and 21 calls the overridden get, which applies the member extension to give
        // 42.
        val ref = object : ReflectivePropertyReference(Host::class.java, "twice", "getTwice(I)I", 0) {
            override fun get(receiver1: Any?, receiver2: Any?) = with(receiver1 as Host) { (receiver2 as Int).twice }
        }
        assertEquals(42, ref(Host(), 21))
    }

    /**
     * twice is a member extension, so reading it needs both a Host dispatch receiver and an Int
     * extension receiver.
     */
    class Host { val Int.twice get() = this * 2 }
}
