package app.loader;

/** A step of the transformation loader's progress: its start (StartLoaderProgress) or its end (ProgressDone). */
public abstract class LoaderProgress {
}
