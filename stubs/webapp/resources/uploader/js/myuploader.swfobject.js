/*
 * Stand-in for myuploader.swfobject.js, the SWFObject plugin of the Flash upload widget (it
 * embedded myuploder.swf). The stand-in in myuploader.js embeds no movie, so nothing is needed here.
 */
