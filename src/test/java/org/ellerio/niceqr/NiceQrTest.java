/*
 * Runs DocSample.main, then checks that each of the seven sample images decodes with ZXing to the
 * same text and that chosen pixels carry the expected colour or alpha. A second test gives build
 * one configuration for each rule it enforces.
 */
package org.ellerio.niceqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.ellerio.niceqr.QrConfiguration.InvalidConfigurationException;
import org.ellerio.niceqr.sample.DocSample;
import org.junit.Test;

public class NiceQrTest {
    @Test
    public void docSampleWritesSevenReadableSamples() throws Exception {
        DocSample.main(new String[0]);
        // Length 8 so each index matches its sample number; slot 0 stays empty. The luminance
        // source reads a 200 by 200 block, so every sample must be at least that large.
        BufferedImage[] samples = new BufferedImage[8];
        for (int i = 1; i <= 7; i++) {
            samples[i] = ImageIO.read(new File("samples/sample" + i + ".png"));
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(200, 200, samples[i].getRGB(0, 0, 200, 200, null, 0, 200))));
            assertEquals("https://samples.example/qrcode", new QRCodeReader().decode(bitmap).getText());
        }
        assertEquals(0xff, samples[2].getRGB(0, 0) >>> 24);
        // Sample 2 must be opaque in its corner while sample 3 stays transparent there, as it does
        // when the rounded outline excludes that pixel.
        assertEquals(0, samples[3].getRGB(0, 0) >>> 24);
        assertEquals(0xfff41438, samples[5].getRGB(29, 29));
        assertEquals(0xffffffff, samples[6].getRGB(47, 47));
        // The centre pixel of sample 7 must equal the top-left pixel of the logo file.
        assertEquals(ImageIO.read(new File("data/logo.png")).getRGB(0, 0), samples[7].getRGB(100, 100));
    }

    @Test
    public void buildRejectsWhatGivesNoReadableCode() {
        // Each configuration breaks exactly one rule; .5 sits on the border limit, which build
        // excludes.
        for (QrConfiguration conf : new QrConfiguration[] {valid().withSize(0), valid().withLightColor(null),
                valid().withRelativeBorderSize(.5), valid().withRelativeLogoSize(.3)}) {
            assertThrows(InvalidConfigurationException.class, conf::build);
        }
    }

    private static QrConfiguration valid() {
        // Sets only what build requires; every ratio stays 0.
        return QrConfiguration.builder().withSize(200).withDarkColor(Color.BLACK).withLightColor(Color.WHITE).withPositionalsColor(Color.BLACK);
    }
}
