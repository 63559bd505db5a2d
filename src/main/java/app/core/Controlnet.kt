/*
 * An ImageType case that holds a preprocessor name, which PredictionCollector turns into a
 * PromptUpdate.Controlnet.
 */
package app.core

data class Controlnet(val preprocessor: String) : ImageType()
