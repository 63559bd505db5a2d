package app.viewmodel

import drawing.ProxyFactory

/**
 * Event carrying the base image to draw over.
 */
data class Drawing(val baseImage: ProxyFactory) : AlleDorEvent()
