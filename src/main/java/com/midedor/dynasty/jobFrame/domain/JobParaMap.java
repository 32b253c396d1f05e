package com.midedor.dynasty.jobFrame.domain;

import java.util.HashMap;

/**
 * The serializable map of a job's parameters, stored in JobContext.jobPara.
 */
public class JobParaMap extends HashMap {
}
