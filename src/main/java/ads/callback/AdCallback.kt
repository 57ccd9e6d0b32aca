package ads.callback

/**
 * Extra callback that a caller may hand to an ad load (AdLoader.fetchAdByType); DownloadListener is one.
 */
interface AdCallback
