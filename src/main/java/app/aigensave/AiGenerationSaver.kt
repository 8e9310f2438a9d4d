// Where the AI generation screen hands its generation to the screen below (ScreenEventHandler kind 2, through
// app.camera.DestinationContent.saveAiGenerationResult): the results holder of the screen below.
package app.aigensave

typealias AiGenerationSaver = results.PreviousEntryResults
