/*
 * Renders text as a PNG QR code: ZXing encodes it as UTF-8 at error correction level H, and draw
 * paints the module matrix onto a square ARGB image. Layers are painted in this order: a rounded
 * light background that also becomes the clip, the dark data modules, the three finder squares as
 * nested rounded shapes, then an optional centred logo. Both public methods share draw and differ
 * only in whether a logo file is read first. The configuration is read directly and not checked
 * here, so it should have passed build.
 */
package org.ellerio.niceqr;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

public class QrEngine {
    public static void buildQrCode(String text, File outputFile, QrConfiguration conf) throws WriterException, IOException {
        ImageIO.write(draw(text, null, conf), "png", outputFile);
    }

    public static void buildQrCodeWithLogo(String text, File logoFile, File outputFile, QrConfiguration conf) throws WriterException, IOException {
        ImageIO.write(draw(text, ImageIO.read(logoFile), conf), "png", outputFile);
    }

    private static BufferedImage draw(String text, BufferedImage logo, QrConfiguration conf) throws WriterException {
        ByteMatrix matrix = Encoder.encode(text, ErrorCorrectionLevel.H, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8")).getMatrix();
        int n = matrix.getWidth();
        double border = conf.relativeBorderSize * conf.size;
        // Fractional pixel width of one module: size 200, margin 20 and 25 modules give 160 / 25 =
        // 6.4.
        double module = (conf.size - 2 * border) / n;

        BufferedImage image = new BufferedImage(conf.size, conf.size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        double arc = 2 * conf.relativeBorderRound * conf.size;
        RoundRectangle2D outline = new RoundRectangle2D.Double(0, 0, conf.size, conf.size, arc, arc);
        g.setColor(conf.lightColor);
        g.fill(outline);
        // Clipping after the fill keeps modules and logo inside the rounded outline; pixels
        // outside it keep the zero alpha a new ARGB image starts with.
        g.clip(outline);

        // One path: no seams.
        Path2D.Double modules = new Path2D.Double();
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                // True inside the 7 by 7 finder squares at top left, top right and bottom left;
                // those cells are left out here and drawn below.
                boolean positional = (x < 7 || x >= n - 7) && y < 7 || x < 7 && y >= n - 7;
                if (matrix.get(x, y) == 1 && !positional) {
                    modules.append(new Rectangle2D.Double(border + x * module, border + y * module, module, module), false);
                }
            }
        }
        g.setColor(conf.darkColor);
        g.fill(modules);

        for (int[] corner : new int[][] {{0, 0}, {n - 7, 0}, {0, n - 7}}) {
            for (int ring = 0; ring < 3; ring++) {
                // Rings 0, 1 and 2 give sides of 7, 5 and 3 modules, each inset one module from
                // the last, with the middle ring in the light colour.
                double side = (7 - 2 * ring) * module;
                // An arc equal to the side makes a circle; otherwise relativePositionalsRound .25
                // gives an arc of half the side.
                double round = conf.circularPositionals ? side : 2 * conf.relativePositionalsRound * side;
                g.setColor(ring == 1 ? conf.lightColor : conf.positionalsColor);
                g.fill(new RoundRectangle2D.Double(border + (corner[0] + ring) * module, border + (corner[1] + ring) * module, side, side, round, round));
            }
        }

        if (logo != null) {
            // Centred with integer division: size 200 and ratio .2 give a 40 pixel logo placed at
            // (80, 80).
            int logoSize = (int) (conf.relativeLogoSize * conf.size);
            g.drawImage(logo, (conf.size - logoSize) / 2, (conf.size - logoSize) / 2, logoSize, logoSize, null);
        }
        return image;
    }
}
