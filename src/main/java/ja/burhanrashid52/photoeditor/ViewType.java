package ja.burhanrashid52.photoeditor;

/**
 * Type of a view added to the photo editor.
 */

public enum ViewType {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal().
     */
    BRUSH_DRAWING,

    TEXT,

    IMAGE,

    EMOJI,

    MASK

}
