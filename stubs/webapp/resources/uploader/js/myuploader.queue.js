/*
 * Stand-in for myuploader.queue.js, the queue plugin of the Flash upload widget. The stand-in in
 * myuploader.js uploads its queue itself, so nothing is needed here.
 */
