package audio;

/**
 * The voice types offered by the voice changer, each with the effect id that FmodSound.saveSound
 * applies and its label.
 */
public enum VoiceItem {
    NORMAL(0, "原声"),
    LOLITA(1, "萝莉"),
    UNCLE(2, "大叔"),
    THRILLER(3, "惊悚"),
    FUNNY(4, "搞怪"),
    ETHEREAL(5, "空灵"),
    CHORUS(6, "合唱");

    public final int effectId;
    public final String text;

    VoiceItem(int effectId, String text) {
        this.effectId = effectId;
        this.text = text;
    }
}
