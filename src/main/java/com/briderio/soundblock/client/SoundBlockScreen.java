/*
 * A client screen edits one sound block at a given position: choose a sound id, an optional fixed
 * variant, a volume and a pitch, preview or stop it, and save through SoundBlockClientHelper. The
 * first setup pass builds a sorted catalogue of allowed sound ids and per-category counts, and
 * later setup passes reuse it. The inner SoundList reads the outer state directly (allSounds,
 * categories, currentCategory, selectedSound) and shows one of three views: search results, the
 * category list, or the sounds of one category. Clicks on rows call back into the screen to change
 * the selection or the category. That in turn rebuilds the variant list and the variant button.
 */
package com.briderio.soundblock.client;

import com.briderio.soundblock.block.SoundBlockEntity;
import com.briderio.soundblock.config.SoundBlockConfig;
import com.briderio.soundblock.config.SyncedConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;

public class SoundBlockScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("soundblock", "textures/gui/sound_block.png");

    /**
     * Panel size in pixels; setup centres a panel of this size on the screen to get leftPos and
     * topPos.
     */
    private static final int PANEL_WIDTH = 248;
    private static final int PANEL_HEIGHT = 232;

    /**
     * List and scrollbar-track geometry, relative to the panel origin; the track sits just right
     * of the list, at x 226 to 236.
     */
    private static final int LIST_X = 9;
    private static final int LIST_TOP = 33;
    private static final int LIST_WIDTH = 214;
    private static final int LIST_HEIGHT = 114;
    private static final int ITEM_HEIGHT = 22;

    private static final int TRACK_X = 226;
    private static final int TRACK_WIDTH = 10;

    /**
     * Vertical texture offsets into the shared widget sprite sheet for a pressed-in, a normal and
     * a hovered button face; rows and the scrollbar thumb draw from them.
     */
    private static final int TEX_INSET = 46;
    private static final int TEX_NORMAL = 66;
    private static final int TEX_HOVERED = 86;

    /**
     * Known top-level categories with their sort rank and display name. Any other top-level category present in
     * the registry sorts after these under its prettified name.
     */
    private static final Map<String, CategoryMeta> KNOWN_CATEGORIES = Map.ofEntries(
            Map.entry("block", new CategoryMeta(0, "Blocks")),
            Map.entry("entity", new CategoryMeta(1, "Mobs & Entities")),
            Map.entry("item", new CategoryMeta(2, "Items")),
            Map.entry("enchant", new CategoryMeta(3, "Enchanting")),
            Map.entry("ui", new CategoryMeta(4, "Interface")),
            Map.entry("event", new CategoryMeta(5, "Events")),
            Map.entry("music_disc", new CategoryMeta(6, "Music Discs")),
            Map.entry("music", new CategoryMeta(7, "Music")),
            Map.entry("ambient", new CategoryMeta(8, "Ambient")),
            Map.entry("weather", new CategoryMeta(9, "Weather")),
            Map.entry("particle", new CategoryMeta(10, "Particles")),
            Map.entry("", new CategoryMeta(11, "Other"))
    );

    /**
     * Sort rank and label for a known category; categoryRank gives 100 to unknown keys, so every
     * known key sorts before them.
     */
    private record CategoryMeta(int rank, String displayName) {
    }

    private final BlockPos pos;
    /**
     * The sound the block held when the screen opened, kept so Stop can silence it even after the
     * selection changes.
     */
    private final String originalSound;
    private String selectedSound;
    private float volume;
    private float pitch;

    /** Ordered list of playable variants for the selected sound. */
    private List<Variant> variants = List.of();
    /**
     * Index into variants, or -1 for random; cycleVariant walks it from -1 to size-1 and back to
     * -1.
     */
    private int variantIndex;
    /**
     * Variant draw value supplied by the caller; reloadVariants maps it to an index only once.
     */
    private final int initialVariantDraw;
    /**
     * Set on the first reloadVariants call, so a later setup pass does not reapply
     * initialVariantDraw over a variant the user already picked.
     */
    private boolean variantInitialized;

    /**
     * Top-left corner of the centred panel; every widget and the scrollbar are placed relative to
     * it.
     */
    private int leftPos;
    private int topPos;

    /** Every allowed sound id, sorted once (vanilla first, then modded, each alphabetical). */
    private List<SoundData> allSounds;
    /**
     * Lookup by id string for the render pass; an id missing from it (not allowed by the config)
     * is shown raw.
     */
    private Map<String, SoundData> soundsById;

    /** Top-level category summaries shown when no search is active. */
    private List<CategoryData> categories;

    /** The category currently being browsed, or null for the top-level category view. */
    private String currentCategory;

    /**
     * Recreated on each setup pass; its old text is carried over from the previous instance.
     */
    private EditBox searchBox;
    private SoundList soundList;
    private Button variantButton;
    /**
     * True between a left press on the scrollbar track and the next release; while set, every drag
     * moves the list.
     */
    private boolean draggingScrollbar;

    /** Sound ids previewed this session, for stop sound cleanup. */
    private final Set<String> previewedSounds = new HashSet<>();

    /**
     * One catalogue row; the category is the path text before the first dot, or empty for a path
     * without one.
     */
    private record SoundData(ResourceLocation id, String displayName, String shortName, String searchKey, String category) {

        /**
         * For the path "entity.cow.ambient" this gives category "entity", display name "Entity Cow
         * Ambient", short name "Cow Ambient", and a lowercase search key that joins the full id
         * and the display name. Search therefore matches either form.
         */
        static SoundData of(ResourceLocation id) {
            String path = id.m_135815_();
            int dot = path.indexOf('.');
            String category = dot < 0 ? "" : path.substring(0, dot);
            String displayName = prettify(path);
            String shortName = dot < 0 ? displayName : prettify(path.substring(dot + 1));
            return new SoundData(id, displayName, shortName, (id + " " + displayName).toLowerCase(Locale.ROOT), category);
        }
    }

    private record CategoryData(String key, String displayName, int count) {
    }

    /**
     * draw is the index used to pick this file in listVariants, and it is what gets saved and
     * passed to preview; file is the sound file it resolved to.
     */
    private record Variant(int draw, ResourceLocation file) {
    }

    /**
     * The variant index starts at -1 (random) until reloadVariants runs during setup and maps
     * currentVariant onto a list position.
     */
    public SoundBlockScreen(BlockPos pos, String currentSound, float currentVolume, float currentPitch, int currentVariant) {
        super(Component.m_237115_("screen.soundblock.title"));
        this.pos = pos;
        this.originalSound = currentSound;
        this.selectedSound = currentSound;
        this.volume = currentVolume;
        this.pitch = currentPitch;
        this.initialVariantDraw = currentVariant;
        this.variantIndex = -1;
    }

    /**
     * Setup pass; it can run more than once, so the catalogue is built only while allSounds is
     * still null. Widget creation order matters: the search box must exist before the list because
     * refreshList reads it. The variant button must exist before reloadVariants because
     * updateVariantButton writes to it.
     */
    @Override
    protected void m_7856_() {
        this.leftPos = (this.f_96543_ - PANEL_WIDTH) / 2;
        this.topPos = (this.f_96544_ - PANEL_HEIGHT) / 2;

        if (this.allSounds == null) {
            SoundBlockConfig config = SyncedConfig.get();
            // Ids that fail the synced allow check are dropped. Sorting on the negated "is
            // minecraft namespace" flag puts false before true, so vanilla ids come first, then
            // all others, each group ordered by the full id string.
            this.allSounds = BuiltInRegistries.f_256894_.m_6566_().stream()
                    .filter(id -> SoundBlockConfig.isAllowed(id, config))
                    .sorted(Comparator.comparing((ResourceLocation id) -> !id.m_135827_().equals("minecraft"))
                            .thenComparing(ResourceLocation::toString))
                    .map(SoundData::of)
                    .toList();
            this.soundsById = new HashMap<>();
            for (SoundData sound : this.allSounds) {
                this.soundsById.put(sound.id().toString(), sound);
            }
            // The TreeMap gives a stable key order before the rank sort; the empty key collects
            // every path without a dot and is shown as "Other".
            Map<String, Integer> counts = new TreeMap<>();
            for (SoundData sound : this.allSounds) {
                counts.merge(sound.category(), 1, Integer::sum);
            }
            List<CategoryData> list = new ArrayList<>();
            counts.forEach((key, count) -> list.add(new CategoryData(key, categoryDisplayName(key), count)));
            // Categories order by known rank, and ties, which are only the unknown keys at rank
            // 100, fall back to their display names.
            list.sort(Comparator.comparingInt((CategoryData c) -> categoryRank(c.key()))
                    .thenComparing(CategoryData::displayName));
            this.categories = list;
        }

        // Text typed before a re-setup is restored into the new box.
        String previousSearch = this.searchBox == null ? "" : this.searchBox.m_94155_();
        this.searchBox = new EditBox(this.f_96547_, this.leftPos + 10, this.topPos + 16, PANEL_WIDTH - 20, 14,
                Component.m_237115_("screen.soundblock.search"));
        this.searchBox.m_94199_(256);
        this.searchBox.m_257771_(Component.m_237115_("screen.soundblock.search"));
        // The text is set before the responder is attached, so restoring it does not call
        // refreshList before soundList is created on this pass.
        this.searchBox.m_94144_(previousSearch);
        this.searchBox.m_94151_(text -> refreshList());
        m_142416_(this.searchBox);

        // The list spans LIST_HEIGHT pixels from LIST_TOP inside the panel, with 22-pixel rows;
        // its left edge is moved to the panel's list column.
        this.soundList = new SoundList(this.f_96541_, LIST_WIDTH, this.f_96544_, this.topPos + LIST_TOP,
                this.topPos + LIST_TOP + LIST_HEIGHT, ITEM_HEIGHT);
        this.soundList.m_93507_(this.leftPos + LIST_X);
        m_142416_(this.soundList);
        refreshList();

        // Without the volume slider, the variant button widens to fill the whole row.
        boolean showVolume = SyncedConfig.get().volumeSlider;

        this.variantButton = m_142416_(
                Button.m_253074_(Component.m_237119_(), button -> cycleVariant())
                        .m_252987_(this.leftPos + 10, this.topPos + 162, showVolume ? 110 : PANEL_WIDTH - 20, 20)
                        .m_253136_());

        if (showVolume) {
            // The slider value maps linearly onto volume 0.1 to 4.0: a slider value of 0.5 gives
            // 0.1 + 0.5 × 3.9 = 2.05, and the initial position is the inverse of that formula.
            m_142416_(new AbstractSliderButton(this.leftPos + 124, this.topPos + 162, 114, 20, volumeMessage(this.volume), (this.volume - 0.1) / 3.9) {

                @Override
                protected void m_5695_() {
                    m_93666_(volumeMessage(SoundBlockScreen.this.volume));
                }

                @Override
                protected void m_5697_() {
                    // Writes straight to the screen's volume, which preview and save read later.
                    SoundBlockScreen.this.volume = (float) (0.1 + this.f_93577_ * 3.9);
                }
            });
        }

        int row1 = this.topPos + 185;
        int row2 = this.topPos + 208;

        // Pitch maps linearly onto 0.5 to 2.0: a slider value of 0.5 gives 0.5 + 0.75 = 1.25.
        m_142416_(new AbstractSliderButton(this.leftPos + 10, row1, 110, 20, pitchMessage(this.pitch), (this.pitch - 0.5) / 1.5) {

            @Override
            protected void m_5695_() {
                m_93666_(pitchMessage(SoundBlockScreen.this.pitch));
            }

            @Override
            protected void m_5697_() {
                SoundBlockScreen.this.pitch = (float) (0.5 + this.f_93577_ * 1.5);
            }
        });

        m_142416_(Button.m_253074_(Component.m_237115_("screen.soundblock.preview"), button -> previewSound())
                .m_252987_(this.leftPos + 124, row1, 56, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237115_("screen.soundblock.stop"), button -> stopSound())
                .m_252987_(this.leftPos + 184, row1, 54, 20).m_253136_());

        m_142416_(Button.m_253074_(CommonComponents.f_130655_, button -> saveAndClose())
                .m_252987_(this.leftPos + 10, row2, 111, 20).m_253136_());

        m_142416_(Button.m_253074_(CommonComponents.f_130656_, button -> m_7379_())
                .m_252987_(this.leftPos + 127, row2, 111, 20).m_253136_());

        // Needs variantButton, created above; it also maps the block's saved variant on the first
        // pass.
        reloadVariants();
        // Keyboard focus starts in the search box.
        m_264313_(this.searchBox);
    }

    private static int categoryRank(String key) {
        CategoryMeta meta = KNOWN_CATEGORIES.get(key);
        return meta != null ? meta.rank() : 100;
    }

    private static String categoryDisplayName(String key) {
        CategoryMeta meta = KNOWN_CATEGORIES.get(key);
        return meta != null ? meta.displayName() : prettify(key);
    }

    private static Component pitchMessage(float pitch) {
        return Component.m_237110_("screen.soundblock.pitch", String.format(Locale.ROOT, "%.2f", pitch));
    }

    private static Component volumeMessage(float volume) {
        return Component.m_237110_("screen.soundblock.volume", String.format(Locale.ROOT, "%.1f", volume));
    }

    /**
     * Splits on dots, underscores and slashes, drops empty pieces and capitalises each word's
     * first letter, so "block.note_block.harp" becomes "Block Note Block Harp".
     */
    private static String prettify(String path) {
        StringBuilder out = new StringBuilder();
        for (String word : path.split("[._/]")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    private void playClickSound() {
        this.f_96541_.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }

    /**
     * Lists every distinct variant file of a sound by drawing its playable variants with fixed seeds.
     */
    private static List<Variant> listVariants(String soundId) {
        ResourceLocation id = ResourceLocation.m_135820_(soundId);
        if (id == null) {
            return List.of();
        }
        WeighedSoundEvents events = Minecraft.m_91087_().m_91106_().m_120384_(id);
        if (events == null) {
            return List.of();
        }
        int total = Mth.m_14045_(events.m_7789_(), 0, 256);
        Map<ResourceLocation, Variant> unique = new LinkedHashMap<>();
        for (int draw = 0; draw < total; draw++) {
            Sound sound = events.m_213718_(new FixedRandomSource(draw));
            if (sound != null) {
                unique.putIfAbsent(sound.m_119787_(), new Variant(draw, sound.m_119787_()));
            }
        }
        return List.copyOf(unique.values());
    }

    /**
     * After the first call, an index that no longer fits the new list falls back to -1 (random).
     */
    private void reloadVariants() {
        this.variants = listVariants(this.selectedSound);
        // Looks for the variant whose draw equals the saved one; if none matches, the index stays
        // as it was. A negative saved draw always means random.
        if (!this.variantInitialized) {
            this.variantInitialized = true;
            for (int i = 0; i < this.variants.size(); i++) {
                if (this.variants.get(i).draw() == this.initialVariantDraw) {
                    this.variantIndex = i;
                    break;
                }
            }
            if (this.initialVariantDraw < 0) {
                this.variantIndex = -1;
            }
        }
        if (this.variantIndex >= this.variants.size()) {
            this.variantIndex = -1;
        }
        updateVariantButton();
    }

    /**
     * With three variants the button cycles -1, 0, 1, 2, -1, and so on.
     */
    private void cycleVariant() {
        this.variantIndex++;
        if (this.variantIndex >= this.variants.size()) {
            this.variantIndex = -1;
        }
        updateVariantButton();
    }

    /**
     * With zero or one variant there is nothing to choose, so the button is made inactive and its
     * tooltip removed. Otherwise the label shows the 1-based position and the count, and the
     * tooltip shows the file; in random mode it shows the count.
     */
    private void updateVariantButton() {
        if (this.variants.size() <= 1) {
            this.variantButton.f_93623_ = false;
            this.variantButton.m_93666_(Component.m_237115_("screen.soundblock.variant.only"));
            this.variantButton.m_257544_(null);
            return;
        }
        this.variantButton.f_93623_ = true;
        if (this.variantIndex >= 0 && this.variantIndex < this.variants.size()) {
            Variant variant = this.variants.get(this.variantIndex);
            this.variantButton.m_93666_(Component.m_237110_("screen.soundblock.variant.specific", this.variantIndex + 1, this.variants.size()));
            this.variantButton.m_257544_(Tooltip.m_257550_(Component.m_237110_("screen.soundblock.variant.specific.tooltip", variant.file().toString())));
        } else {
            this.variantButton.m_93666_(Component.m_237115_("screen.soundblock.variant.random"));
            this.variantButton.m_257544_(Tooltip.m_257550_(Component.m_237110_("screen.soundblock.variant.random.tooltip", this.variants.size())));
        }
    }

    /**
     * Value passed to preview and save: the chosen variant's draw, or -1 for random.
     */
    private int variantDraw() {
        if (this.variantIndex >= 0 && this.variantIndex < this.variants.size()) {
            return this.variants.get(this.variantIndex).draw();
        }
        return -1;
    }

    /**
     * Clicking the already-selected sound keeps the chosen variant. A new sound resets the index
     * before reloading, so an index into the old list is not applied to the new one.
     */
    private void onSoundSelected(ResourceLocation id) {
        if (!id.toString().equals(this.selectedSound)) {
            this.selectedSound = id.toString();
            this.variantIndex = -1;
            reloadVariants();
        }
    }

    private void enterCategory(String key) {
        this.currentCategory = key;
        refreshList();
    }

    private void exitCategory() {
        this.currentCategory = null;
        refreshList();
    }

    /**
     * The query is lowercased and trimmed to match the lowercase search keys; an empty or blank
     * query switches to category browsing.
     */
    private void refreshList() {
        this.soundList.rebuild(this.searchBox.m_94155_().toLowerCase(Locale.ROOT).trim());
    }

    /**
     * Each previewed id is remembered so Stop can silence it after the selection moves on.
     */
    private void previewSound() {
        ResourceLocation id = ResourceLocation.m_135820_(this.selectedSound);
        if (id == null) {
            return;
        }
        // When the volume slider is disabled, preview always plays at the fixed DEFAULT_VOLUME
        // regardless of the stored volume.
        float previewVolume = SyncedConfig.get().volumeSlider ? this.volume : SoundBlockEntity.DEFAULT_VOLUME;
        this.previewedSounds.add(this.selectedSound);
        SoundBlockClientHelper.playSound(this.pos, this.selectedSound, previewVolume, this.pitch, variantDraw());
    }

    /**
     * Stops locally the selected sound, the original sound and every sound previewed this session,
     * then asks the helper to send a stop for this block's position.
     */
    private void stopSound() {
        stopLocal(this.selectedSound);
        stopLocal(this.originalSound);
        for (String sound : this.previewedSounds) {
            stopLocal(sound);
        }
        SoundBlockClientHelper.sendStopSound(this.pos);
    }

    private void stopLocal(String soundId) {
        ResourceLocation id = ResourceLocation.m_135820_(soundId);
        if (id != null) {
            this.f_96541_.m_91106_().m_120386_(id, null);
        }
    }

    /**
     * Sends the current selection, volume, pitch and variant draw for this position, then closes
     * the screen; Cancel closes without sending.
     */
    private void saveAndClose() {
        SoundBlockClientHelper.sendSetSound(this.pos, this.selectedSound, this.volume, this.pitch, variantDraw());
        m_7379_();
    }

    private int trackX() {
        return this.leftPos + TRACK_X;
    }

    private int trackY() {
        return this.topPos + LIST_TOP;
    }

    /**
     * The thumb is scaled to the visible fraction of the content and clamped to 16..106 pixels.
     * For 20 rows (440 pixels) it is 114 × 114 / 440 = 29.
     */
    private int thumbHeight() {
        int content = this.soundList.contentHeight();
        int thumb = content > 0 ? LIST_HEIGHT * LIST_HEIGHT / content : LIST_HEIGHT;
        return Mth.m_14045_(thumb, 16, LIST_HEIGHT - 8);
    }

    private boolean inScrollTrack(double mouseX, double mouseY) {
        return mouseX >= trackX() && mouseX < trackX() + TRACK_WIDTH && mouseY >= trackY() && mouseY < trackY() + LIST_HEIGHT;
    }

    /**
     * Centres the thumb on the cursor. With a 29-pixel thumb the fraction is (mouseY − trackY −
     * 14.5) / 85, and the fraction times the maximum scroll is passed to the list. Nothing happens
     * when the list cannot scroll.
     */
    private void scrollToMouse(double mouseY) {
        int maxScroll = this.soundList.m_93518_();
        if (maxScroll <= 0) {
            return;
        }
        int thumbHeight = thumbHeight();
        double fraction = (mouseY - trackY() - thumbHeight / 2.0) / (LIST_HEIGHT - thumbHeight);
        this.soundList.m_93410_(fraction * maxScroll);
    }

    /**
     * The thumb's top moves from trackY to trackY + (114 − thumbHeight) as the scroll goes from 0
     * to its maximum; it is drawn as a normal button face and is hidden when the content fits.
     */
    private void renderScrollbar(GuiGraphics graphics) {
        int maxScroll = this.soundList.m_93518_();
        if (maxScroll <= 0) {
            return;
        }
        int thumbHeight = thumbHeight();
        int thumbY = trackY() + (int) (this.soundList.m_93517_() * (LIST_HEIGHT - thumbHeight) / maxScroll);
        graphics.m_280027_(AbstractWidget.f_93617_, trackX(), thumbY, TRACK_WIDTH, thumbHeight,
                20, 4, 200, 20, 0, TEX_NORMAL);
    }

    /**
     * Widgets and the list get the press first; only an unclaimed left press inside the track of a
     * scrollable list starts a scrollbar drag, and it jumps there at once.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        if (button == 0 && inScrollTrack(mouseX, mouseY) && this.soundList.m_93518_() > 0) {
            this.draggingScrollbar = true;
            scrollToMouse(mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.draggingScrollbar) {
            scrollToMouse(mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    /**
     * Any release ends a scrollbar drag, whatever button or position.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        this.draggingScrollbar = false;
        return super.m_6348_(mouseX, mouseY, button);
    }

    /**
     * Drawing order: dimmed background, panel texture, widgets and list, the custom scrollbar over
     * them, then the centred title and the selected-sound line.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);

        graphics.m_280218_(BACKGROUND, this.leftPos, this.topPos, 0, 0, PANEL_WIDTH, PANEL_HEIGHT);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        renderScrollbar(graphics);

        graphics.m_280614_(this.f_96547_, this.f_96539_,
                this.leftPos + (PANEL_WIDTH - this.f_96547_.m_92852_(this.f_96539_)) / 2, this.topPos + 6, 0x404040, false);

        // Prefers the short catalogue name and falls back to the raw id, then trims it to fit the
        // panel after the prefix width.
        SoundData selectedData = this.soundsById.get(this.selectedSound);
        String selectedName = selectedData != null ? selectedData.shortName() : this.selectedSound;
        selectedName = this.f_96547_.m_92834_(selectedName, PANEL_WIDTH - 20 - this.f_96547_.m_92895_("Selected: "));
        graphics.m_280614_(this.f_96547_, Component.m_237110_("screen.soundblock.selected", selectedName),
                this.leftPos + 10, this.topPos + 151, 0x404040, false);

        // The tooltip appears only for a row under the cursor inside the list area, and only if
        // that row supplies lines.
        if (this.soundList.m_5953_(mouseX, mouseY)) {
            SoundList.Entry hovered = this.soundList.entryAt(mouseX, mouseY);
            if (hovered != null) {
                List<Component> tooltip = hovered.tooltip();
                if (!tooltip.isEmpty()) {
                    graphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
                }
            }
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * List of clickable 22-pixel rows whose contents depend on the outer screen's search text and
     * currentCategory.
     */
    class SoundList extends ObjectSelectionList<SoundList.Entry> {

        SoundList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
            super(minecraft, width, height, y0, y1, itemHeight);
            this.m_93488_(false);
            this.m_93496_(false);
        }

        /** Rebuilds the rows for the current search text or category navigation state. */
        void rebuild(String query) {
            this.m_93516_();
            Entry toSelect = null;
            if (!query.isEmpty()) {
                for (SoundData sound : allSounds) {
                    if (sound.searchKey().contains(query)) {
                        SoundEntry entry = new SoundEntry(sound, sound.shortName(), categoryDisplayName(sound.category()));
                        this.m_7085_(entry);
                        if (sound.id().toString().equals(selectedSound)) {
                            toSelect = entry;
                        }
                    }
                }
            } else if (currentCategory == null) {
                for (CategoryData category : categories) {
                    this.m_7085_(new CategoryEntry(category));
                }
            } else {
                this.m_7085_(new BackEntry());
                for (SoundData sound : allSounds) {
                    if (sound.category().equals(currentCategory)) {
                        SoundEntry entry = new SoundEntry(sound, sound.shortName(), null);
                        this.m_7085_(entry);
                        if (sound.id().toString().equals(selectedSound)) {
                            toSelect = entry;
                        }
                    }
                }
            }
            this.m_6987_(toSelect);
            this.m_93410_(0);
            if (toSelect != null) {
                this.m_93494_(toSelect);
            }
        }

        Entry entryAt(double mouseX, double mouseY) {
            return this.m_93412_(mouseX, mouseY);
        }

        int contentHeight() {
            return this.m_5775_();
        }

        /**
         * Fixed row width of 210 pixels, inside the 214-pixel list.
         */
        @Override
        public int m_5759_() {
            return 210;
        }

        /**
         * Moves the list's own scrollbar position 10,000 pixels past f_93392_, so only the
         * screen's custom track beside the list is visible.
         */
        @Override
        protected int m_5756_() {
            return this.f_93392_ + 10_000;
        }

        @Override
        protected void m_240140_(GuiGraphics graphics, int top, int width, int height, int outerColor, int innerColor) {
        }

        abstract class Entry extends ObjectSelectionList.Entry<Entry> {

            List<Component> tooltip() {
                return List.of();
            }

            /**
             * A selected row uses the pressed-in face, which takes precedence over hover; the face
             * is stretched from the 200×20 widget sprite with 20 by 4 pixel borders.
             */
            protected void renderButton(GuiGraphics graphics, int left, int top, int width, int height, boolean hovered, boolean inset) {
                int texY = inset ? TEX_INSET : hovered ? TEX_HOVERED : TEX_NORMAL;
                graphics.m_280027_(AbstractWidget.f_93617_, left, top, width, height, 20, 4, 200, 20, 0, texY);
            }

            /** Left aligned row label in the vanilla font, vertically centered. */
            protected void renderLabel(GuiGraphics graphics, Component label, int left, int top, int width, int height, int color) {
                graphics.m_280430_(f_96547_, label, left + 6, top + (height - 8) / 2, color);
            }

            /** Right aligned secondary label on the same row. */
            protected void renderRightLabel(GuiGraphics graphics, Component label, int left, int top, int width, int height, int color) {
                graphics.m_280430_(f_96547_, label, left + width - 6 - f_96547_.m_92852_(label), top + (height - 8) / 2, color);
            }
        }

        /**
         * Row for one sound; rightTag is the category name in search mode and null inside a
         * category.
         */
        class SoundEntry extends Entry {

            private final SoundData sound;
            private final String label;
            private final String rightTag;
            private List<Component> tooltip;

            SoundEntry(SoundData sound, String label, String rightTag) {
                this.sound = sound;
                this.label = label;
                this.rightTag = rightTag;
            }

            /**
             * Checked against the outer selectedSound on each render, so the highlight follows the
             * selection without rebuilding rows.
             */
            private boolean isSelected() {
                return this.sound.id().toString().equals(selectedSound);
            }

            @Override
            List<Component> tooltip() {
                if (this.tooltip == null) {
                    List<Component> lines = new ArrayList<>();
                    lines.add(Component.m_237113_(this.sound.displayName()));
                    lines.add(Component.m_237113_(this.sound.id().toString()).m_130940_(ChatFormatting.DARK_GRAY));
                    lines.add(Component.m_237110_("screen.soundblock.tooltip.from",
                            SoundBlockClientHelper.modName(this.sound.id().m_135827_())).m_130940_(ChatFormatting.GOLD));
                    WeighedSoundEvents events = Minecraft.m_91087_().m_91106_().m_120384_(this.sound.id());
                    if (events != null && events.m_120453_() != null) {
                        lines.add(events.m_120453_().m_6881_().m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
                    }
                    this.tooltip = lines;
                }
                return this.tooltip;
            }

            @Override
            @SuppressWarnings("deprecation")
            public Component m_142172_() {
                return Component.m_237113_(this.sound.id().toString());
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                boolean selected = isSelected();
                renderButton(graphics, left, top, width, height, hovered, selected);

                // A right tag reserves its width plus 10 pixels, otherwise 12, and the label is
                // cut to fit what is left; selected rows are drawn in pale yellow.
                int reserved = this.rightTag != null ? f_96547_.m_92895_(this.rightTag) + 10 : 12;
                String text = f_96547_.m_92834_(this.label, width - reserved);
                renderLabel(graphics, Component.m_237113_(text), left, top, width, height, selected ? 0xFFF080 : 0xFFFFFF);

                if (this.rightTag != null) {
                    renderRightLabel(graphics, Component.m_237113_(this.rightTag).m_130940_(ChatFormatting.GRAY), left, top, width, height, 0xFFFFFF);
                }
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                if (button == 0) {
                    playClickSound();
                    SoundList.this.m_6987_(this);
                    onSoundSelected(this.sound.id());
                    return true;
                }
                return false;
            }
        }

        /**
         * Row for one top-level category, with its sound count drawn right-aligned.
         */
        class CategoryEntry extends Entry {

            private final CategoryData category;

            CategoryEntry(CategoryData category) {
                this.category = category;
            }

            @Override
            @SuppressWarnings("deprecation")
            public Component m_142172_() {
                return Component.m_237113_(this.category.displayName());
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                renderButton(graphics, left, top, width, height, hovered, false);
                renderLabel(graphics, Component.m_237113_(this.category.displayName()), left, top, width, height, 0xFFFFFF);
                renderRightLabel(graphics, Component.m_237113_(String.valueOf(this.category.count())).m_130940_(ChatFormatting.GRAY), left, top, width, height, 0xFFFFFF);
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                if (button == 0) {
                    playClickSound();
                    enterCategory(this.category.key());
                    return true;
                }
                return false;
            }
        }

        /**
         * First row inside a category; a left click returns to the category list.
         */
        class BackEntry extends Entry {

            @Override
            public Component m_142172_() {
                return Component.m_237115_("screen.soundblock.back");
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                renderButton(graphics, left, top, width, height, hovered, false);
                renderLabel(graphics, Component.m_237115_("screen.soundblock.back"), left, top, width, height, 0xFFFFFF);
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                if (button == 0) {
                    playClickSound();
                    exitCategory();
                    return true;
                }
                return false;
            }
        }
    }
}
