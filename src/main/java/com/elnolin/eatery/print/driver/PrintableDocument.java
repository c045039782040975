/*
 * Renders a parsed template document with Java2D, either onto a printer page or, through the
 * nested test frame, onto a Swing panel. print(Graphics, PageFormat, int) copies the imageable
 * origin and width from the page format into the x, y and width fields, then draws the header, the
 * body blocks and the footer in that order. The block-drawing method moves the shared y field down
 * after every line, so each section starts where the previous one ended. Element widths are in
 * columns, and the page width is split into cpl equal columns.
 */
package com.elnolin.eatery.print.driver;

import com.elnolin.eatery.print.template.Block;
import com.elnolin.eatery.print.template.Document;
import com.elnolin.eatery.print.template.Element;
import com.elnolin.eatery.print.template.Line;
import com.elnolin.eatery.print.template.TemplateParser;
import com.elnolin.eatery.print.utils.ResourceUtil;

import java.awt.BasicStroke;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.InputStream;
import java.text.AttributedString;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class PrintableDocument implements Printable {

    private static final Logger logger = LoggerFactory.getLogger(PrintableDocument.class);

    private final Document document;

    /**
     * Current pen position in device units; reset from the page format on each print call, after
     * which y only grows.
     */
    private double x;

    private double y;

    /**
     * Imageable width floored to whole units, shared by the cpl columns.
     */
    private double width;

    private static class TestFrame extends JFrame {
        private static final long serialVersionUID = -4933716508369101578L;

        public static int WIDTH = 800;

        public static int HEIGHT = 600;

        public TestFrame(Document document) {
            setTitle("Hello Test");
            setSize(WIDTH, HEIGHT);

            TestPanel panel = new TestPanel(document);

            Container c = getContentPane();
            c.add(panel);
        }
    }

    private static class TestPanel extends JPanel {

        private static final long serialVersionUID = 7055706023031174704L;
        private final Document document;

        public TestPanel(Document document) {
            this.document = document;
        }

        @Override
        public void paintComponent(Graphics graphics) {
            super.paintComponent(graphics);

            // Builds a page the size of the frame and renders with cpl 100; this runs on every
            // repaint, so the whole document is laid out again each time.
            PageFormat format = new PageFormat();
            Paper paper = new Paper();
            paper.setSize(TestFrame.WIDTH, TestFrame.HEIGHT);
            format.setPaper(paper);

            PrintableDocument printableDocument = new PrintableDocument(this.document, 100);
            try {
                printableDocument.print(graphics, format, 1);
            } catch (PrinterException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    /**
     * The only constructor always replaces this default.
     */
    private int cpl = 42;

    PrintableDocument(Document document, int cpl) {
        this.document = document;
        this.cpl = cpl;
    }

    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        Graphics2D g = (Graphics2D) graphics;
        g.setStroke(new BasicStroke(0.5f));
        x = Math.round(pageFormat.getImageableX());
        y = Math.round(pageFormat.getImageableY());
        width = Math.floor(pageFormat.getImageableWidth());
        if (document.getHeader() != null) {
            print((Graphics2D) graphics, new Block[]{document.getHeader()}, cpl, width);
        }

        print((Graphics2D) graphics, document.getBlocks(), cpl, width);

        if (document.getFooter() != null) {
            print((Graphics2D) graphics, new Block[]{document.getFooter()}, cpl, width);
        }
        // Returns 0, which is Printable.PAGE_EXISTS, whatever the page index.
        return 0;
    }

    /**
     * Draws each line of each block and returns the sum, over all lines, of the most wrapped rows
     * any one element needed.
     */
    private int print(Graphics2D graphics, Block[] blocks, int cpl, double width) {
        int lineCount = 0;
        FontRenderContext frc = graphics.getFontRenderContext();
        for (Block block : blocks) {
            Line[] lines = block.getLines();
            for (Line line : lines) {
                line.adjustWidth(cpl);

                Element[] elements = line.getElements();
                float height = 0;
                int count = 0;
                float lineHeight = getLineHeight(line, frc);
                float xl = (float) this.x;

                for (Element element : elements) {

                    // Scales columns to device units; e.g. an element 21 wide with cpl 42 on a
                    // 200-unit page gets 100 units.
                    double wrappingWidth = element.getWidth() * width / cpl;

                    float xoffset = 0f;
                    float yoffset = 0;
                    int lcount = 0;

                    // try to draw one element
                    String value = element.formatedValue();
                    // A blank value draws nothing but still takes up its column, so later elements
                    // stay aligned.
                    if (value.trim().length() == 0) {
                        xl += wrappingWidth;
                    } else if (value.startsWith("{") && value.endsWith("}+") && value.length() == 4) {
                        this.y += graphics.getFontMetrics().getHeight() / 4;
                        graphics.drawLine((int) this.x, (int) this.y, (int) (this.x + width), (int) this.y);
                        this.y += graphics.getFontMetrics().getHeight() / 4;
                    } else {
                        Element.Align align = element.getAlign() == null ? Element.Align.LEFT : element.getAlign();
                        AttributedString attributedString = element.createAttributedString();
                        LineBreakMeasurer measurer = new LineBreakMeasurer(attributedString.getIterator(), frc);
                        // Wraps text into rows no wider than the column; each row drops by the
                        // line height plus that row's leading, and height keeps the deepest row so
                        // the next line clears it.
                        while (measurer.getPosition() < value.length()) {
                            TextLayout layout = measurer.nextLayout((float) wrappingWidth);
                            yoffset += lineHeight + layout.getLeading();
                            float dx;
                            // LEFT adds nothing, CENTER half the spare room and RIGHT all of it;
                            // e.g. a 60-unit row in a 100-unit column shifts 20 when centred and
                            // 40 when right-aligned.
                            dx = (float) (align == Element.Align.LEFT ? 0d : (align == Element.Align.CENTER ? (wrappingWidth - layout.getAdvance()) / 2
                                    : wrappingWidth - layout.getAdvance()));
                            layout.draw(graphics, (xl + dx + xoffset), (float) (yoffset + this.y));
                            height = Math.max(height, yoffset);
                            lcount++;
                        }
                        xl += wrappingWidth;
                        count = Math.max(count, lcount);
                    }
                }
                // Moves below the deepest element or the line's own height, whichever is larger,
                // plus a 2-unit gap.
                this.y += Math.max(height, line.getHeight()) + 2f;
                lineCount += count;
            }
        }
        return lineCount;
    }

    /**
     * Tallest first-row bounds among non-blank elements, wrapped at the raw column count; 0 when
     * every element is blank.
     */
    private float getLineHeight(Line line, FontRenderContext frc) {
        Element[] elements = line.getElements();
        float height = 0;
        for (Element element : elements) {
            String value = element.formatedValue();
            if (value == null || value.trim().length() == 0) {
                continue;
            }
            AttributedString attributedString = element.createAttributedString();
            LineBreakMeasurer measurer = new LineBreakMeasurer(attributedString.getIterator(), frc);
            TextLayout tl = measurer.nextLayout((float) element.getWidth());
            height = (float) Math.max(height, tl.getBounds().getHeight());
        }

        return height;
    }

    /**
     * Reads source.xml from the classpath, parses it as a template and shows it in the test frame;
     * the parse result must be a Document, or the cast fails.
     */
    public static void main(String[] args) throws Exception {
        InputStream inputStream = PrintableDocument.class.getClassLoader().getResourceAsStream("source.xml");
        String value = ResourceUtil.readString(inputStream);
        Object object = TemplateParser.parse(value);
        inputStream.close();
        Document document = (Document) object;
        TestFrame frame = new TestFrame(document);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
