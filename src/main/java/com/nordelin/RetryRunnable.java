/*
 * Wraps a call to showTimeUpDialog on the CountdownThread so it can be handed off as a Runnable.
 */
package com.nordelin;

class RetryRunnable implements Runnable {
    private final CountdownThread   owner;
    
    RetryRunnable(CountdownThread countdownthread)
    {
       

        this.owner=countdownthread;
    }

    @Override
    public void run() {
       
    	this.owner.showTimeUpDialog();
    	
       
    }
}
