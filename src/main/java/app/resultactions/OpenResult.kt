// The Me tab's click on a generation under the name app/camera/ActionRunner kind 10 reads it by
// (app/home2/HomeIntentHandler hands its OnClickContent intent).
package app.resultactions

typealias OpenResult = app.mescreen.OnClickContent
