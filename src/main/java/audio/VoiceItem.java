package audio;

/**
 * The voice types offered by the voice changer, each with the effect id that FmodSound.saveSound
 * applies and its label.
 */
public enum VoiceItem {
    NORMAL(0, "Original"),
    LOLITA(1, "Girl"),
    UNCLE(2, "Uncle"),
    THRILLER(3, "Thriller"),
    FUNNY(4, "Funny"),
    ETHEREAL(5, "Ethereal"),
    CHORUS(6, "Chorus");

    public final int effectId;
    public final String text;

    VoiceItem(int effectId, String text) {
        this.effectId = effectId;
        this.text = text;
    }
}
