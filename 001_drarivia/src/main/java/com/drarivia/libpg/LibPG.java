package com.drarivia.libpg;

/**
 * Class with information about the LibPG library.
 */
public final class LibPG {
    /**
     * LibPG version.
     */
    public static final String VERSION = "0.1.3";

    /**
     * Java version associated with this version of LibPG.
     */
    public static final int JAVA_VERSION = 17;

    /**
     * Contributors to the LibPG project.
     */
    public static final String[] CONTRIBUTORS = { "ExampleDev" };

    /**
     * The website of LibPG.
     */
    public static final String WEBSITE = "https://projectsite.example/libpg/";

    /**
     * The JavaDocs of LibPG.
     */
    public static final String JAVADOCS = "https://projectsite.example/jd/LibPG/";
}
