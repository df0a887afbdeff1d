/*
 * Stand-in for myuploader.cookies.js, the plugin that sent the session cookie along with the Flash
 * upload. The stand-in in myuploader.js posts with XMLHttpRequest, which sends the cookie itself.
 */
