/*
 * Stand-in for myuploader.speed.js, the upload-speed plugin of the Flash upload widget. The
 * generated code uses none of its members, so nothing is needed here.
 */
