/*
 * Creates threads from the default factory that all share one fixed name and run their task at
 * thread priority 0.
 */
package com.prilavio.micromind.viewmodel;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory
{
	
	private final ThreadFactory mThreadFactory = Executors.defaultThreadFactory();
	
	private final String mName;
	
	public NamedThreadFactory(String name)
	{
		
		Preconditions.checkNotNull((Object) name, (Object) "Name must not be null");
		this.mName = name;
	}

	@Override
	public Thread newThread(Runnable runnable)
	{
		// Wrapping in PriorityRunnable sets the priority inside the new thread once it starts,
		// because setThreadPriority acts on the calling thread.
		Thread thread = mThreadFactory.newThread(new PriorityRunnable(runnable, 0));
		thread.setName(mName);
		return thread;
	}

}
