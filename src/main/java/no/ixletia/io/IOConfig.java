/*
 * Holds a replaceable process-wide configuration object, created when the class loads, which
 * supplies a fixed I/O buffer size of 100000.
 */
package no.ixletia.io;

public class IOConfig {
    
    private static IOConfig instance;
    
    static {
        instance = new IOConfig();
    }

    private IOConfig() {
    }
    
    public static IOConfig getInstance() {
        return instance;
    }
    
    /**
     * Accepts null, after which getInstance returns null; objects that read the config only at
     * construction, such as Serializer, keep their earlier value.
     */
    public static void setInstance(IOConfig ioConfig) {
        instance = ioConfig;
    }
    
    public int getIOBufferSize() {
        return 100000;
    }
}
