/*
 * Event wrapping a base image Event for a drawing.
 */
package app.viewmodel

data class Drawing(val baseImage: Event) : AlleDorEvent()
