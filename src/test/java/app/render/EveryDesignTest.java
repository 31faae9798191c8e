/*
 * Renders each entry of TemplateTable.HORIZONTAL and VERTICAL from a card with every field filled,
 * then compares page bitmaps to learn which fields a design draws. Pages are read from
 * RatingViewHolder.pageBitmaps, a static list that pages() replaces before each render and copies
 * after it, so renders must run one at a time. Saving uses the same render call with other flags
 * and writes into the mypdf folder, which savedLinks() empties first so the only file there is the
 * new one. The main test gathers every mismatch into one list and asserts that list empty, so one
 * run reports every design at once.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import holder.RatingViewHolder;
import model.CardData;
import util.RenderRequest;

/**
 * Renders every design of the picker table (horizontal and vertical) as the preview does, every
 * page, from a card with every field set, and checks that page 1 is not blank, that it has a front
 * and a back page (PLAIN designs: one blank page), and that it shows the fields SHOWN lists: a field is shown when changing it
 * changes some page. The address is changed to "", so that render is also the card without an
 * address, which must not be blank either. Without a company a design keeps its pages and its
 * tagline; saved with pictures and no picture or website links, with a name and without, its
 * PDF links only to the card's links, each centred on its page.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryDesignTest {
    /**
     * The fields whose effect is tested, in the order a design's line is built. Changing this
     * order or its members changes every line SHOWN must hold.
     */
    static final String[] FIELDS = {"fullName", "designation", "companyName", "tagLine", "contactNumber", "email",
            "address", "website", "logoPhotoPath", "profilePhotoPath"};

    /**
     * Per design ("file variant = fields"), the fields it shows on some page, in the order of FIELDS.
     * A failure lists the line a design gives now ("now:") and the line here that no design gives
     * ("table:").
     */
    static final List<String> SHOWN = Arrays.asList(
            "app.card.template.BuildingsCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.BusinessCardTemplate2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate22 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate22 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate3 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate4 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate4 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate5 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate5 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate5 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate6 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.BusinessCardTemplate7 0 = fullName companyName tagLine contactNumber email website logoPhotoPath",
            "app.card.template.BusinessCardTemplate7 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate8 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate8 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate9 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate9 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.BusinessCardTemplate9 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate9 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplate9 4 = fullName designation companyName tagLine contactNumber email website logoPhotoPath",
            "app.card.template.BusinessCardTemplateRenderer 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplateRenderer 1 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplateRenderer 2 = fullName designation companyName contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.BusinessCardTemplateTwo 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.CardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate 1 = fullName designation companyName contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate10 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate11 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate11 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate11 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate12 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate13 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate13 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate13 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate14 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate14 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate14 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate15 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate16 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate16 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate16 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate16 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate16 4 = fullName designation companyName tagLine contactNumber email address website profilePhotoPath",
            "app.card.template.CardTemplate16 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate17 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate17 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate18 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate18 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate18 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate2 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate2 2 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate2 3 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate2 4 = fullName designation companyName contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate22 0 = fullName designation companyName contactNumber email website logoPhotoPath",
            "app.card.template.CardTemplate3 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.CardTemplate4 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.CardTemplate4 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate4 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate5 0 = fullName companyName contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate5 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate5 3 =",
            "app.card.template.CardTemplate6 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate7 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate7 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate8 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate8 1 = fullName designation companyName contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate8 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate9 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplateRenderer 0 = fullName designation companyName contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplateRenderer 1 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.CardTemplateRenderer 2 = fullName companyName contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplateRenderer2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplateRenderer3 0 = fullName designation companyName contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplateRenderer4 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplateRenderer5 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplateRenderer5 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplateRenderer5 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplateRenderer5 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplateRenderer5 4 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.ColorBlockCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.DetailTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.DetailedCardTemplate 0 = fullName designation companyName contactNumber email address website logoPhotoPath",
            "app.card.template.GradientCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HexPatternCard 0 = fullName designation companyName contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCard 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 1 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.HorizontalCardLayout 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 4 = companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 6 = fullName designation companyName contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 7 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 8 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 9 = fullName designation contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 10 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 11 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 12 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 13 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 14 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 15 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardRenderer 0 = fullName designation companyName tagLine contactNumber email address profilePhotoPath",
            "app.card.template.HorizontalCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardTemplate2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardTemplate3 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardTemplate4 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardTemplate5 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardTemplate6 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.HorizontalCardTemplate7 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardTemplate7 1 = fullName companyName contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardTemplate8 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardTemplate9 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalTemplate 0 = fullName companyName contactNumber email website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalTemplate2 0 = fullName designation companyName contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalTemplate2 1 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.HorizontalTemplate2 2 = fullName designation companyName contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalTemplate2 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalTemplate2 4 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalTemplate2 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalTemplate2 6 = fullName designation companyName contactNumber email website logoPhotoPath",
            "app.card.template.HorizontalTemplate2 7 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalTemplate2 8 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.HorizontalTemplate3 0 = fullName designation companyName contactNumber address logoPhotoPath",
            "app.card.template.LeafCardTemplate 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.ModernCardTemplate 0 = fullName designation contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.PatternCardRenderer 0 = fullName designation companyName tagLine contactNumber email address profilePhotoPath",
            "app.card.template.Template2Renderer 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.WaveCardTemplate 0 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "templates.CardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "templates.CardTemplate 3 = fullName designation companyName contactNumber email website logoPhotoPath",
            "templates.DetailCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate11 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.CardTemplate11 4 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.card.template.CardTemplate11 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate22 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.CardTemplate5 2 =",
            "app.card.template.CardTemplate6 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 16 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 17 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 18 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 19 = fullName designation companyName tagLine contactNumber address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 20 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.card.template.HorizontalCardLayout 21 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 22 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 23 = fullName designation companyName tagLine contactNumber email address logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 24 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.card.template.HorizontalCardLayout 25 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BadgeTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.BadgeTemplate 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BadgeTemplate 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BadgeTemplate 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.BadgeTemplate 4 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BadgeTemplate 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BadgeTemplate 6 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BadgeTemplate 7 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.BusinessCardDrawer 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.BusinessCardDrawer 4 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 6 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 7 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.BusinessCardDrawer 8 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardDrawer 9 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate3 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate3 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate3 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate3 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate4 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate5 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate5 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate5 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate5 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate5 4 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate5 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.BusinessCardTemplate6 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.BusinessCardTemplate7 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate10 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate10 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate10 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate11 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate2 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate3 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate3 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate3 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate3 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate3 4 = fullName designation companyName tagLine contactNumber email website logoPhotoPath",
            "app.template.CardTemplate3 5 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate3 6 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate4 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate4 1 = fullName designation companyName tagLine contactNumber email address logoPhotoPath",
            "app.template.CardTemplate4 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate4 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate4 4 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate5 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate5 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate5 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate6 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath",
            "app.template.CardTemplate6 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate7 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate8 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.CardTemplate9 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.ContactCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.TwoPageCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VariantCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VariantCardTemplate 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VariantCardTemplate 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VariantCardTemplate 3 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCard 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardRenderer 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardRenderer2 0 = fullName designation companyName tagLine contactNumber email address website profilePhotoPath",
            "app.template.VerticalCardTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate2 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate3 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate4 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate4 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate4 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate5 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate6 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate7 0 = fullName companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalCardTemplate8 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "app.template.VerticalTemplate 0 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "templates.CardTemplate 1 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath",
            "templates.CardTemplate 2 = fullName designation companyName tagLine contactNumber email address website logoPhotoPath profilePhotoPath");

    /** Designs that draw one plain white card and nothing on it, as their comments say. */
    static final List<String> PLAIN = Arrays.asList("app.card.template.CardTemplate5 2", "app.card.template.CardTemplate5 3");

    static CardData card() throws Exception {
        CardData d = new CardData();
        for (Field f : CardData.class.getFields()) {
            String n = f.getName();
            f.set(d, n.endsWith("Path") ? "" : n.endsWith("Link") ? "https://example.com/" + n : "Sample " + n);
        }
        return d;
    }

    /** Every design, horizontal then vertical. */
    static List<TemplateTable.Entry> allDesigns() {
        // HORIZONTAL is copied into a new list before VERTICAL is added, so the shared table lists
        // are left as they are. The order is horizontal first, then vertical.
        List<TemplateTable.Entry> all = new ArrayList<>(TemplateTable.HORIZONTAL);
        all.addAll(TemplateTable.VERTICAL);
        return all;
    }

    /** The design of a file and variant, horizontal or vertical. */
    static TemplateTable.Entry design(String file, int variant) {
        // Matches on both file and variant; the first match wins, and get() throws
        // NoSuchElementException when no entry matches.
        return allDesigns().stream().filter(e -> e.file.equals(file) && e.variant == variant).findFirst().get();
    }

    /** Renders as the preview does and returns every page. */
    static List<Bitmap> pages(TemplateTable.Entry e, CardData d) {
        // A new list is put in place before each render, so pages from an earlier render are never
        // counted with this one.
        RatingViewHolder.pageBitmaps = new ArrayList<>();
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        // Flags false,false make the preview render. Its return value is ignored, and the pages
        // are whatever it added to pageBitmaps.
        e.design.render(RuntimeEnvironment.getApplication(), null, false, false, r);
        // Returns a copy, so the caller's pages stay as they are if the static list is later added
        // to or cleared.
        return new ArrayList<>(RatingViewHolder.pageBitmaps);
    }

    /** Saves the PDF as the download does and returns each link that is not the card's or is not centred on its page. */
    static List<String> savedLinks(TemplateTable.Entry e, CardData d) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File folder = new File(c.getFilesDir(), "mypdf");
        // The PDF is read below as listFiles()[0], so any older file is deleted first, or a stale
        // PDF could be read in its place. listFiles returns null when the folder does not exist
        // yet, and that is treated as empty.
        File[] old = folder.listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
        RenderRequest r = new RenderRequest(0);
        r.data = d;
        // Flags false,true save the card as a PDF into the mypdf folder.
        e.design.render(c, null, false, true, r);
        List<String> wrong = new ArrayList<>();
        // PDFBox on Android needs its resource loader initialised with a context before a document
        // is loaded.
        PDFBoxResourceLoader.init(c);
        // If the render saved nothing, the array is empty and indexing it throws. The test then
        // fails with an exception rather than with a line in the wrong list.
        try (PDDocument pdf = PDDocument.load(folder.listFiles()[0])) {
            for (PDPage page : pdf.getPages()) {
                PDRectangle box = page.getMediaBox();
                for (PDAnnotation a : page.getAnnotations()) {
                    PDRectangle at = a.getRectangle();
                    // Each annotation must be a link with a URI action; any other annotation fails
                    // on the cast. A link action with no URI gives null, which is reported as a
                    // wrong link.
                    String uri = ((PDActionURI) ((PDAnnotationLink) a).getAction()).getURI();
                    if (uri == null || !uri.startsWith("https://example.com/")) wrong.add("saved link " + uri);
                    else if (!box.contains((at.getLowerLeftX() + at.getUpperRightX()) / 2, (at.getLowerLeftY() + at.getUpperRightY()) / 2)) {
                        // A link is judged by the centre of its rectangle. On a page whose media
                        // box runs from (0,0) to (252,144), a link from (240,10) to (280,20) has
                        // its centre at (260,15), which lies outside, so it is reported as off the
                        // page. A link from (10,10) to (50,20) has its centre at (30,15), inside,
                        // and passes.
                        wrong.add("saved link off the page " + uri);
                    }
                }
            }
        }
        // Empty when every link on every page went to a card link whose centre lies on its page.
        return wrong;
    }

    /**
     * Only the first page is checked. No pages at all counts as blank; otherwise the page is blank
     * when every sampled pixel equals the top-left one. Pixels are sampled on even rows and even
     * columns, so a 100×60 page samples 50×30 = 1500 pixels. A mark that covers only odd rows or
     * only odd columns is never sampled.
     */
    static boolean blank(List<Bitmap> pages) {
        if (pages.isEmpty()) return true;
        Bitmap b = pages.get(0);
        int first = b.getPixel(0, 0);
        for (int y = 0; y < b.getHeight(); y += 2) {
            for (int x = 0; x < b.getWidth(); x += 2) {
                if (b.getPixel(x, y) != first) return false;
            }
        }
        return true;
    }

    static boolean same(List<Bitmap> a, List<Bitmap> b) {
        // Lists of different length differ. Otherwise pages are compared in order with
        // Bitmap.sameAs, which requires equal size, config and pixels, so a one-pixel change on
        // any page makes the lists differ.
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).sameAs(b.get(i))) return false;
        }
        return true;
    }

    @Test
    public void everyPickerNumberHasADesign() {
        // The picker tables must hold exactly 133 horizontal and 100 vertical entries. Adding or
        // removing a design means changing these counts and SHOWN together.
        assertEquals(133, TemplateTable.HORIZONTAL.size());
        assertEquals(100, TemplateTable.VERTICAL.size());
    }

    @Test
    public void everyDesignShowsItsFields() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // A 64×64 green PNG is written into the app's files. Its path goes into the Path fields,
        // so a design that draws that picture changes its pages.
        File image = new File(c.getFilesDir(), "photo.png");
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(10, 200, 30));
        try (FileOutputStream out = new FileOutputStream(image)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<TemplateTable.Entry> all = allDesigns();
        // A LinkedHashSet of SHOWN, kept in table order. Each line a design builds is removed from
        // it, and the lines left at the end are the ones no design built.
        Set<String> expected = new LinkedHashSet<>(SHOWN);
        List<String> wrong = new ArrayList<>();
        for (TemplateTable.Entry e : all) {
            // The id is file and variant, for example "app.template.CardTemplate5 2". It starts
            // every SHOWN line and is the form PLAIN uses.
            String id = e.file + " " + e.variant;
            // The full sample card with both picture paths empty; every render in the loop is
            // compared with it.
            List<Bitmap> base = pages(e, card());
            // A design in PLAIN must render a blank first page and any other design must not; a
            // mismatch either way is recorded with the actual answer.
            if (blank(base) != PLAIN.contains(id)) wrong.add(id + ": page 1 blank " + blank(base));
            // PLAIN designs must give one page and all others exactly two, so a design that adds
            // or drops a page is reported here.
            if (base.size() != (PLAIN.contains(id) ? 1 : 2)) wrong.add(id + ": " + base.size() + " pages");
            StringBuilder shown = new StringBuilder(id + " =");
            // Each field is changed on its own, on a new sample card. A field is counted as shown
            // when any page then differs from base.
            for (String field : FIELDS) {
                CardData d = card();
                Field f = CardData.class.getField(field);
                // Path fields get the green image, address gets "", and every other field gets a
                // fixed string unlike the sample text. So a design whose pages stay identical when
                // email changes leaves email out of its line.
                f.set(d, field.endsWith("Path") ? image.getPath() : field.equals("address") ? "" : "Zq Wxyv Kjm 987");
                List<Bitmap> changed = pages(e, d);
                // The check needs base to be non-blank. A design whose first page is blank even
                // with an address has already been reported at the top, so it is not reported
                // again here.
                if (field.equals("address") && blank(changed) && !blank(base)) wrong.add(id + ": page 1 is blank without an address");
                // A field is appended as " name" after the id and " =". A design showing only
                // fullName and email gives "file variant = fullName email", in FIELDS order. A
                // design that shows nothing gives just "file variant =".
                if (!same(base, changed)) shown.append(' ').append(field);
            }
            // remove returns false when the line built here is not in the table. The design is
            // then reported under "now:" with its current line, and its old line stays in
            // expected, to be reported under "table:" at the end.
            if (!expected.remove(shown.toString())) wrong.add("now:   " + shown);

            // Without a company: the same pages, and the tagline still shows where the design
            // shows it.
            CardData noCompany = card();
            // Emptying the company must leave the page count as it was with the full card.
            noCompany.companyName = "";
            List<Bitmap> without = pages(e, noCompany);
            if (without.size() != base.size()) wrong.add(id + ": " + without.size() + " pages without a company");
            // The tagline is then changed on the same card, still without a company. A design
            // whose line holds " tagLine" but whose pages do not change is reported. The leading
            // space matches the field as a word of the built line.
            noCompany.tagLine = "Zq Wxyv Kjm 987";
            if (shown.toString().contains(" tagLine") && same(without, pages(e, noCompany))) {
                wrong.add(id + ": tagLine hidden without a company");
            }

            // Pictures without links and no website link, with a name and without: the saved PDF
            // links only to the card's links, each centred on its page.
            CardData pictures = card();
            // Both pictures get the green image, but their links and the website link are emptied.
            // Any link left in the PDF must therefore come from one of the other Link fields,
            // which all point to example.com.
            pictures.logoPhotoPath = image.getPath();
            pictures.profilePhotoPath = image.getPath();
            pictures.logoPhotoPathLink = "";
            pictures.profilePhotoPathLink = "";
            pictures.websiteLink = "";
            // The same card object is saved twice, first with the sample name and then with "".
            // Each wrong link is recorded with the design id, so a design can report the same link
            // once for each name.
            for (String name : new String[]{"Sample fullName", ""}) {
                pictures.fullName = name;
                for (String link : savedLinks(e, pictures)) wrong.add(id + ": " + link);
            }
        }
        // These lines were not built by any design, either because their design's fields changed
        // or because the design is no longer in the tables.
        for (String line : expected) {
            wrong.add("table: " + line);
        }
        // Compared with "" rather than with an empty list, so a failure prints every problem, one
        // per line.
        assertEquals("", String.join("\n", wrong));
    }

    @Test
    public void horizontalCardLayoutKeepsEachLinkOnItsField() throws Exception {
        // Variant 17 draws the logo on both pages; each keeps its own link.
        TemplateTable.Entry e = design("app.card.template.HorizontalCardLayout", 17);
        CardData d = card();
        d.logoPhotoPathLink = "logo";
        assertEquals(Arrays.asList("saved link logo", "saved link logo"), savedLinks(e, d));
    }

    @Test
    public void horizontalCardDrawsTheRestWithoutADesignation() throws Exception {
        TemplateTable.Entry e = design("app.card.template.HorizontalCard", 0);
        // Every render in this test starts from a card without a designation. A listed field whose
        // change leaves the pages identical is reported as not drawn.
        CardData base = card();
        base.designation = "";
        List<Bitmap> without = pages(e, base);
        List<String> wrong = new ArrayList<>();
        for (String field : new String[]{"contactNumber", "email", "address", "companyName", "tagLine"}) {
            CardData d = card();
            d.designation = "";
            CardData.class.getField(field).set(d, "Zq Wxyv Kjm 987");
            if (same(without, pages(e, d))) wrong.add(field + " not drawn without a designation");
        }
        // The PDF is saved (export is called) and its links are the card's.
        wrong.addAll(savedLinks(e, base));
        // savedLinks also throws if no PDF is written, so a design that skips the save fails here
        // as well.
        assertEquals("", String.join("\n", wrong));
    }

    @Test
    public void cardTemplate5DrawsPageTwoContactsWithoutATagline() throws Exception {
        // Variant 2 of app.template.CardTemplate5.
        TemplateTable.Entry e = design("app.template.CardTemplate5", 2);
        List<String> wrong = new ArrayList<>();
        for (String field : new String[]{"contactNumber", "email", "address"}) {
            CardData d = card();
            d.tagLine = "";
            // Page two only: page one moves its name for every contact field, drawn or not.
            List<Bitmap> back = pages(e, d).subList(1, 2);
            // With the tagline empty, each contact field is emptied in turn and only the second
            // page (index 1) is compared. An unchanged second page means the field was not drawn
            // there. subList(1, 2) throws if a render gives fewer than two pages.
            CardData.class.getField(field).set(d, "");
            if (same(back, pages(e, d).subList(1, 2))) wrong.add(field + " hidden without a tagline");
        }
        assertEquals("", String.join("\n", wrong));
    }
}
