/*
 * Shrinks the clock text until it fits. Each layout pass that finds the last line ellipsized cuts
 * the text size by 10 px, which triggers another layout. The listener removes itself on the first
 * pass with no ellipsis.
 */
package com.nordelin;

import android.text.Layout;
import android.view.ViewTreeObserver;

class EllipsisShrinkListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final ClockDisplayActivity activity;
	
	EllipsisShrinkListener(ClockDisplayActivity clockdisplayactivity) {
		
		
		this.activity=clockdisplayactivity;
		
	}
	
	  @Override
	  public void onGlobalLayout() {
			  
			  Layout ourLayout = activity.clockView.getLayout();
		  
			  if (ourLayout != null) {
			   int lines = ourLayout.getLineCount();
			    if (ourLayout.getEllipsisCount(lines-1) > 0) {
			    // For example, ellipsized text at 120 px goes to 110 px, then 100 px, one step per
			    // layout pass.
			    activity.clockView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,activity.clockView.getTextSize()-10);
			    }
			   // This checks the same layout object as the shrink above, so removal happens only
			   // on a later pass that finds no ellipsis.
			   if (ourLayout.getEllipsisCount(lines-1) <= 0) {
			            //Ellipsis ended, so remove the listener
				   activity.clockView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			   }
			  }
			  
			  
		  
		
		  
		 
	  }
}
