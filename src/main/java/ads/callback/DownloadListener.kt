package ads.callback

/**
 * Listener for the app downloads that an ad starts; handed to the loader as its AdCallback.
 */
interface DownloadListener : AdCallback
