package app.editor

import androidx.activity.ComponentActivity
import component.ActivityComponent
import component.AppComponents
import component.ViewModelFactoryImpl
import dagger.hilt.internal.GeneratedComponentManager

/** An activity that gives hiltViewModel() the app's view models, as MainActivity does (its activity component). */
class ToolHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val component by lazy { ActivityComponent(this, AppComponents.of(this), ViewModelFactoryImpl()) }

    override fun generatedComponent(): Any = component
}
