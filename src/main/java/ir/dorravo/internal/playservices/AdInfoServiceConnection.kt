/*
 * Turns Android's callback-based service binding into a value another thread can block on.
 */
package ir.dorravo.internal.playservices

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * Hands the advertising-id service's binder to the thread waiting on queue.
 */
internal class AdInfoServiceConnection : ServiceConnection {
    /**
     * Created without a capacity, so it holds up to Integer.MAX_VALUE binders and offer does not
     * block.
     */
    val queue: BlockingQueue<IBinder> = LinkedBlockingQueue()

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        queue.offer(service)
    }

    /**
     * Disconnects leave the queue unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}
