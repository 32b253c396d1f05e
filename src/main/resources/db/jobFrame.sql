CREATE TABLE IF NOT EXISTS job_context (jobId INT, jobGroupName VARCHAR(128), jobIdInGroup VARCHAR(128), jobExcuteTime BIGINT, className VARCHAR(255), jobPara VARBINARY(1000000), jobType INT, dispatch VARCHAR(128));
CREATE SEQUENCE IF NOT EXISTS job_context_seq;
