-- tables the components need, created on the first connection
-- upload: records of the files saved through the upload widget (FileStroeBusiness)
CREATE TABLE IF NOT EXISTS UPLOAD_FILE (
	FILE_ID VARCHAR(64) PRIMARY KEY,
	FILE_NAME VARCHAR(255),
	FILE_FORMAT VARCHAR(32),
	FILE_SIZE BIGINT,
	DISK_PATH VARCHAR(1024),
	CREATE_TIME VARCHAR(19)
);
