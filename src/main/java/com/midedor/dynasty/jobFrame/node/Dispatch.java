package com.midedor.dynasty.jobFrame.node;

import com.midedor.dynasty.jobFrame.domain.JobContext;
import com.midedor.dynasty.jobFrame.service.JobConfig;

public class Dispatch {
	//默认的调度点
	public static String defaultNodeName = "node1";
	/**
	 * A job with no dispatch runs only on the default node or where no node name is given.
	 */
	public static boolean isAdd(JobContext jobContext,String nodeName ){
		String dispatch = jobContext.getDispatch();
		// No node name, or no entry for it, means no dispatched job runs here.
		String excutePlace = nodeName == null ? null : JobConfig.get(nodeName);
		if(dispatch == null){
			if(nodeName==null||nodeName.equals(defaultNodeName)){
				return true;
			}
		}else{
			// Substring match against the node's configured value, not an exact comparison.
			if(excutePlace != null && excutePlace.indexOf(dispatch)>=0){
				return true;
			}
		}
		return false;
	}
}
