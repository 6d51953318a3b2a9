/*
 * STAND-IN for a printer, for tests and local runs only (not in the main jar).
 * A javax.print service named "PNG Printer", found through PrintServiceLookup, that PrinterJob
 * lists and uses by default. Each page a job prints is written into the folder named by the
 * system property stub.printed.dir (default ./printed) as a PNG picture, and beside it as an SVG
 * of the same drawing, whose text elements show what was printed.
 */
package stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.PrinterName;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintServiceAttributeListener;
import org.jfree.svg.SVGGraphics2D;

/**
 * Acts as the sole print service and the default that lookup returns, and turns each page of a
 * Pageable job into a PNG drawn at twice the page size, plus an SVG of the same drawing, named by
 * a run stamp, a job count and the page number; a real printer would put the pages on paper.
 */
public class PngPrinter extends PrintServiceLookup implements PrintService {

    static final PngPrinter SERVICE = new PngPrinter();
    static int jobs = 0;

    // ---- PrintServiceLookup ----
    @Override
    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        return flavor == null || isDocFlavorSupported(flavor) ? new PrintService[]{SERVICE} : new PrintService[0];
    }

    @Override
    public PrintService[] getPrintServices() {
        return new PrintService[]{SERVICE};
    }

    @Override
    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    @Override
    public PrintService getDefaultPrintService() {
        return SERVICE;
    }

    // ---- PrintService ----
    @Override
    public String getName() {
        return "PNG Printer";
    }

    @Override
    public DocPrintJob createPrintJob() {
        return new DocPrintJob() {
            @Override
            public PrintService getPrintService() {
                return SERVICE;
            }

            @Override
            public PrintJobAttributeSet getAttributes() {
                return null;
            }

            // Job listeners are ignored in this stub, so callers never get print job events such
            // as job completion, unlike a real print job.
            @Override
            public void addPrintJobListener(PrintJobListener listener) {
            }

            @Override
            public void removePrintJobListener(PrintJobListener listener) {
            }

            @Override
            public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
            }

            @Override
            public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
            }

            // The request attributes, such as copies or media, are ignored here, and each page is
            // written once.
            @Override
            public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
                try {
                    printPages((Pageable) doc.getPrintData());
                } catch (Exception e) {
                    throw new PrintException(e);
                }
            }
        };
    }

    /** Draws page after page until the document has no more, writing each as PNG and SVG. */
    static void printPages(Pageable doc) throws Exception {
        File dir = new File(System.getProperty("stub.printed.dir", "printed"));
        dir.mkdirs();
        int job = ++jobs;
        long stamp = System.currentTimeMillis();
        for (int page = 0; doc.getNumberOfPages() == Pageable.UNKNOWN_NUMBER_OF_PAGES || page < doc.getNumberOfPages(); page++) {
            // Like a printer driver, it prints to its own margins, a quarter inch on each side.
            PageFormat pf = (PageFormat) doc.getPageFormat(page).clone();
            Paper paper = pf.getPaper();
            paper.setImageableArea(18, 18, paper.getWidth() - 36, paper.getHeight() - 36);
            pf.setPaper(paper);
            Printable printable = doc.getPrintable(page);
            int w = (int) pf.getWidth(), h = (int) pf.getHeight();
            BufferedImage image = new BufferedImage(2 * w, 2 * h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 2 * w, 2 * h);
            g.scale(2, 2);
            g.setColor(Color.BLACK);
            if (printable.print(g, pf, page) == Printable.NO_SUCH_PAGE) {
                break;
            }
            SVGGraphics2D svg = new SVGGraphics2D(w, h);
            svg.setColor(Color.BLACK);
            printable.print(svg, pf, page);
            String name = "job-" + stamp + "-" + job + "-page-" + (page + 1);
            ImageIO.write(image, "png", new File(dir, name + ".png"));
            Files.write(new File(dir, name + ".svg").toPath(), svg.getSVGDocument().getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    @Override
    public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
    }

    @Override
    public PrintServiceAttributeSet getAttributes() {
        return new HashPrintServiceAttributeSet(new PrinterName(getName(), null));
    }

    @Override
    public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
        return category == PrinterName.class ? category.cast(new PrinterName(getName(), null)) : null;
    }

    @Override
    public DocFlavor[] getSupportedDocFlavors() {
        return new DocFlavor[]{DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE};
    }

    @Override
    public boolean isDocFlavorSupported(DocFlavor flavor) {
        return DocFlavor.SERVICE_FORMATTED.PAGEABLE.equals(flavor) || DocFlavor.SERVICE_FORMATTED.PRINTABLE.equals(flavor);
    }

    @Override
    public Class<?>[] getSupportedAttributeCategories() {
        return new Class<?>[]{Media.class};
    }

    @Override
    public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
        return category == Media.class;
    }

    /** Pages are A4. */
    @Override
    public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
        return category == Media.class ? MediaSizeName.ISO_A4 : null;
    }

    @Override
    public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
        return category == Media.class ? new Media[]{MediaSizeName.ISO_A4} : null;
    }

    @Override
    public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) {
        return MediaSizeName.ISO_A4.equals(attrval);
    }

    @Override
    public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
        // Returning null means every requested attribute counts as supported, whatever its value.
        return null;
    }

    @Override
    public ServiceUIFactory getServiceUIFactory() {
        return null;
    }
}
