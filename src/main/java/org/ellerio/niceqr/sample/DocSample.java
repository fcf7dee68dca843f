/*
 * Writes seven QR code images of the same text into the samples directory, each made by QrEngine
 * from a QrConfiguration assembled through its builder. The calls run one after another, and each
 * changes only a few settings from the one before it, so the images can be compared in order. The
 * last call also reads a logo image from the data directory. No exception is caught, so any
 * failure stops main and leaves the later samples unwritten.
 */
package org.ellerio.niceqr.sample;

import com.google.zxing.WriterException;

import java.awt.Color;
import java.io.File;
import java.io.IOException;

import org.ellerio.niceqr.QrConfiguration;
import org.ellerio.niceqr.QrEngine;

public class DocSample {
    /**
     * The declared exceptions come from the ZXing encoder, from file input and output, and from
     * the configuration builder's build step.
     */
    public static void main(String[] args) throws WriterException, IOException, QrConfiguration.InvalidConfigurationException {
        // All seven images encode this one string, so only the styling differs between them.
        String text = "https://samples.example/qrcode";
        // Both this path and the output paths are relative, so java.io.File resolves them against
        // the working directory the program is started from.
        File logoFile = new File("data/logo.png");

        // This baseline sets the border size and every rounding value to zero and uses black on
        // white, so later samples show the effect of one change at a time.
        QrEngine.buildQrCode(text, new File("samples/sample1.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.0)
                        .withRelativeBorderRound(.0)
                        .withDarkColor(Color.BLACK)
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(Color.BLACK)
                        .withRelativePositionalsRound(.0)
                        .withCircularPositionals(false)
                        .build());

        // Differs from the baseline only by a nonzero relative border size.
        QrEngine.buildQrCode(text, new File("samples/sample2.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.05)
                        .withRelativeBorderRound(.0)
                        .withDarkColor(Color.BLACK)
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(Color.BLACK)
                        .withRelativePositionalsRound(.0)
                        .withCircularPositionals(false)
                        .build());

        // Keeps the border from the previous sample and adds border rounding.
        QrEngine.buildQrCode(text, new File("samples/sample3.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.05)
                        .withRelativeBorderRound(.2)
                        .withDarkColor(Color.BLACK)
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(Color.BLACK)
                        .withRelativePositionalsRound(.0)
                        .withCircularPositionals(false)
                        .build());

        // Adds rounding of the positionals on top of the rounded border.
        QrEngine.buildQrCode(text, new File("samples/sample4.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.05)
                        .withRelativeBorderRound(.2)
                        .withDarkColor(Color.BLACK)
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(Color.BLACK)
                        .withRelativePositionalsRound(.3)
                        .withCircularPositionals(false)
                        .build());

        // Keeps the previous shapes but uses RGB colors for the dark modules and the positionals.
        QrEngine.buildQrCode(text, new File("samples/sample5.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.05)
                        .withRelativeBorderRound(.2)
                        .withDarkColor(new Color(99, 11, 165))
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(new Color(0xf4, 0x14, 0x38))
                        .withRelativePositionalsRound(.3)
                        .withCircularPositionals(false)
                        .build());

        // Turns on circular positionals and, unlike the earlier samples, does not call
        // withRelativePositionalsRound.
        QrEngine.buildQrCode(text, new File("samples/sample6.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.05)
                        .withRelativeBorderRound(.2)
                        .withDarkColor(new Color(99, 11, 165))
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(new Color(0xf4, 0x14, 0x38))
                        .withCircularPositionals(true)
                        .build());

        // Same settings as the previous sample, plus a logo file passed to a different engine
        // method and a relative logo size.
        QrEngine.buildQrCodeWithLogo(text, logoFile, new File("samples/sample7.png"),
                QrConfiguration.builder()
                        .withSize(200)
                        .withRelativeBorderSize(.05)
                        .withRelativeBorderRound(.2)
                        .withDarkColor(new Color(99, 11, 165))
                        .withLightColor(Color.WHITE)
                        .withPositionalsColor(new Color(0xf4, 0x14, 0x38))
                        .withCircularPositionals(true)
                        .withRelativeLogoSize(.249)
                        .build());
    }
}
