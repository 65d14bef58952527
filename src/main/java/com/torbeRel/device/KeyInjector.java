/*
 * Lazily created singleton that queues key events for KeyEventPump. The pump injects them through
 * Instrumentation on its own thread, started in the constructor, so injectKeyEvent returns without
 * waiting for delivery.
 */
package com.torbeRel.device;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.view.KeyEvent;

import java.util.concurrent.LinkedBlockingQueue;

public class KeyInjector {
	//向安卓设备发送按键事件（touchEvent）指令的队列
	LinkedBlockingQueue eventQueue = new LinkedBlockingQueue();
	public Thread worker = new Thread(new KeyEventPump(this));
	Instrumentation instrumentation = new Instrumentation();
	
	private static KeyInjector instance;
	
	private KeyInjector(){
		worker.start();
	}
	
	public static KeyInjector getInstance(){
		if(instance == null){
			instance = new KeyInjector();
		}
		return instance; 
	}
	
	@SuppressLint("NewApi")
	public synchronized void injectKeyEvent(KeyEvent event){
		eventQueue.add(event);
	}
}
