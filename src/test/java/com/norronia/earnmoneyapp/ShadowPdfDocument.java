/*
 * Lets code that builds a PdfDocument run under Robolectric and produce output a test can read.
 * startPage backs each page with a bitmap canvas and keeps these canvases in order; writeTo
 * replays the text recorded on each one. Construction, finishPage and close do nothing, so no
 * native state is ever needed and pages stay readable until writeTo.
 */
package com.norronia.earnmoneyapp;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric has no PdfDocument (its native document is never created). This test shadow gives each page a
 * canvas that records what is drawn, and writes the pages' text, one drawn line a line, as the document.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * Kept in the order the pages were started, so the written text follows page order.
     */
    private final List<Canvas> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        pages.add(canvas);
        // Page has no public constructor, so reflection builds it around the recording canvas and
        // the page info; code drawing on the page draws on this canvas.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                from(Canvas.class, canvas), from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Canvas page : pages) {
            // Only drawText calls are in this history, so shapes and bitmaps add nothing, and a
            // page with no text adds no lines.
            ShadowLegacyCanvas drawn = Shadow.extract(page);
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
                text.append(drawn.getDrawnTextEvent(i).text).append('\n');
            }
        }
        out.write(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected void close() {
    }
}
