/*
 * Hands out one shared ExecutorProvider, creating a ScheduledExecutorFactory on the first request.
 */
package com.prilavio.micromind.viewmodel;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorProviders
{
	
	private static ExecutorProvider sExecutorFactory;
	
	public interface ExecutorProvider 
	{
	    ScheduledExecutorService getExecutor();
	}
	
	/**
	 * Synchronized so concurrent first calls cannot create two factories.
	 */
	public static synchronized ExecutorProvider getExecutorProvider() 
	{
	    if (sExecutorFactory == null) 
	    {
	    	sExecutorFactory = new ScheduledExecutorFactory();
	    }

	    return sExecutorFactory;
	    
	}

}
