package app.brarelor;

/**
 * Marker interface that adds no members to app.mvi.ComposableFunction.
 */
public interface AvatarScreenEntry extends app.mvi.ComposableFunction {}
