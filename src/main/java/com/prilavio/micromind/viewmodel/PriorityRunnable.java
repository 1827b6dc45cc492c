/*
 * Runs a wrapped task after setting the running thread's priority.
 */
package com.prilavio.micromind.viewmodel;

final class PriorityRunnable implements Runnable
{
	private final Runnable mRunnable;
	private final int mPriority;
	
	public PriorityRunnable(Runnable runnable, int priority)
	{
		this.mRunnable = runnable;
		this.mPriority = priority;
	}
	
	@Override
	public final void run()
	{
		// Acts on whichever thread executes run, so the priority lands on the worker thread
		// itself.
		android.os.Process.setThreadPriority(mPriority);
		mRunnable.run();
	}

}
