/*
 * Worker loop for KeyInjector. It blocks on the shared eventQueue and passes each KeyEvent or
 * MotionEvent to Instrumentation synchronously, one at a time, in queue order. Objects of other
 * types are taken and dropped.
 */
package com.torbeRel.device;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.torbeRel.adapt.utils.Logger;

class KeyEventPump implements Runnable {
	final KeyInjector injector;
	
	KeyEventPump(KeyInjector injector) {
		this.injector= injector;
    }
    
    @Override
    public void run() {
        // The loop never exits; an interrupt is logged and the thread goes back to waiting on the
        // queue.
        while (true) {
            try {
                Object event = injector.eventQueue.take();
                if(event instanceof KeyEvent) {
                	// The synchronous send blocks only this thread, not callers of injectKeyEvent.
                	// A SecurityException is logged and that event is lost.
                	injector.instrumentation.sendKeySync((KeyEvent)event);
                }
				if(event instanceof MotionEvent) {
					injector.instrumentation.sendPointerSync((MotionEvent)event);
				}
            } catch (InterruptedException e1) {
            	Logger.logWithTag("SendVirtualKeyHandler", "e1 = " + e1.getMessage());
			} catch (SecurityException e2) {
				Logger.logWithTag("SendVirtualKeyHandler", "e2 = " + e2.getMessage());
            }
        }
    }
}
