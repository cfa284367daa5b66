package com.zallelin.sufaka.progress;

/**
 * ProgressCallback extended by implementing classes to get real-time upload/download data.
 *
 */
interface ProgressCallback {
	/**
	 * Called when data is uploaded/downloaded to update the current progress for the provided
	 * number of total bytes. It is called with the number of read/write'en bytes.
	 * @param progressInBytes Bytes of data already uploaded/downloaded.
	 * @param totalSizeInBytes Bytes of total data to be uploaded/downloaded.
	 * @param progressPercentage Percentage of total data already uploaded/downloaded.
	 */
	public void onProgressChanged(long progressInBytes, long totalSizeInBytes,
								  float progressPercentage);
}
