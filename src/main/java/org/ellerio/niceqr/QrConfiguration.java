/*
 * Holds the rendering settings that QrEngine reads straight from its package-private fields. Each
 * chained with-method sets one field and returns the same instance. build checks the values and
 * either returns that same object or throws InvalidConfigurationException. Nothing is copied, so a
 * setter called after build still changes a configuration that already passed.
 */
package org.ellerio.niceqr;

import java.awt.Color;

public class QrConfiguration {
    int size;
    /**
     * Margin on each side as a fraction of size; with size 200 and .1 the margin is 20 pixels.
     */
    double relativeBorderSize;
    /**
     * Corner radius of the image outline as a fraction of size; QrEngine doubles it into an arc
     * diameter, so .1 at size 200 gives a 40 pixel arc.
     */
    double relativeBorderRound;
    Color darkColor;
    Color lightColor;
    Color positionalsColor;
    double relativePositionalsRound;
    boolean circularPositionals;
    double relativeLogoSize;

    /**
     * Returns a fresh instance whose numeric fields are 0, boolean false and colours null until
     * set.
     */
    public static QrConfiguration builder() {
        return new QrConfiguration();
    }

    public QrConfiguration withSize(int size) {
        this.size = size;
        return this;
    }

    public QrConfiguration withRelativeBorderSize(double relativeBorderSize) {
        this.relativeBorderSize = relativeBorderSize;
        return this;
    }

    public QrConfiguration withRelativeBorderRound(double relativeBorderRound) {
        this.relativeBorderRound = relativeBorderRound;
        return this;
    }

    public QrConfiguration withDarkColor(Color darkColor) {
        this.darkColor = darkColor;
        return this;
    }

    public QrConfiguration withLightColor(Color lightColor) {
        this.lightColor = lightColor;
        return this;
    }

    public QrConfiguration withPositionalsColor(Color positionalsColor) {
        this.positionalsColor = positionalsColor;
        return this;
    }

    public QrConfiguration withRelativePositionalsRound(double relativePositionalsRound) {
        this.relativePositionalsRound = relativePositionalsRound;
        return this;
    }

    public QrConfiguration withCircularPositionals(boolean circularPositionals) {
        this.circularPositionals = circularPositionals;
        return this;
    }

    public QrConfiguration withRelativeLogoSize(double relativeLogoSize) {
        this.relativeLogoSize = relativeLogoSize;
        return this;
    }

    public QrConfiguration build() throws InvalidConfigurationException {
        // Checks run in order and only the first failing one is reported. Unset ratios stay 0 and
        // pass. Keeping relativeBorderSize under .5 keeps size minus twice the margin, the width
        // later split into modules, above zero.
        String invalid = darkColor == null || lightColor == null || positionalsColor == null ? "a colour is not set"
                : size <= 0 ? "size must be positive"
                : relativeBorderSize >= .5 ? "relativeBorderSize must be under .5"
                : relativeLogoSize >= .25 ? "relativeLogoSize must be under .25" : null;
        if (invalid != null) {
            throw new InvalidConfigurationException(invalid);
        }
        // Returns this same instance, so a call chain can end in build.
        return this;
    }

    public static class InvalidConfigurationException extends Exception {
        public InvalidConfigurationException(String message) {
            super(message);
        }
    }
}
