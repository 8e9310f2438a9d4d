package app.brarelor;

/**
 * Marker interface that adds no members to z30.a_2.
 */
public interface AvatarScreenEntry extends z30.a_2 {}
