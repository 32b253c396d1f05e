/*
 * Thread-pool sizing constants: 4 core threads, growing to at most 12, extra idle threads kept 5
 * seconds, plus a per-wait value of 8 whose unit is not set here.
 */
package com.midedor.dynasty.jobFrame;

import java.util.concurrent.TimeUnit;

public class Constants4Job {



    /**
     * 基础线程池的大小
     */
    public static final int	THREAD_branch_corePoolSize		= 4;

    /**
     * 累进的线程池大小
     */
    public static final int	THREAD_branch_maximumPoolSize	= 12;

    /**
     * 累进的线程池时长
     */
    public static final long		THREAD_branch_keepAliveTime		= 5;

    /**
     * 累进的线程池时间单位
     */
    public static final TimeUnit	THREAD_branch_unit				= TimeUnit.SECONDS;

    /**
     * 线程池每次等待
     */
    public static final long		BRANCH_WAIT_MIN					= 8;


}
