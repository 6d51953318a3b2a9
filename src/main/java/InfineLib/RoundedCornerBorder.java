/*
 * Paints a grey, anti-aliased rounded rectangle around a component. It reserves 4 pixels above and
 * below it and 8 at each side for that outline.
 */
package InfineLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/** A rounded outline for text fields. */
public class RoundedCornerBorder extends AbstractBorder {

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // Drawing on a copy keeps the hint and colour from reaching the component's own painting;
        // dispose releases the copy.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.GRAY);
        // The corner arcs are half the height, so a 24-pixel field gets 12-pixel arcs. width - 1
        // and height - 1 keep the stroke inside the bounds.
        g2.drawRoundRect(x, y, width - 1, height - 1, height / 2, height / 2);
        g2.dispose();
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(4, 8, 4, 8);
    }
}
