/*
 * Runs an external command line and returns what IOUtil.readerToString produces from the process's
 * standard output, wrapping any failure in IxletiaException.
 */
package no.ixletia.util;

import java.io.InputStreamReader;
import java.io.Reader;

import no.ixletia.exception.IxletiaException;
import no.ixletia.io.IOUtil;

public class ExternalExecutor {

    public static String execute(String program) {
        try {
            // Only standard output is read, and the exit code is not checked.
            Process process = Runtime.getRuntime().exec(program);
            Reader reader = new InputStreamReader(process.getInputStream());
            return IOUtil.readerToString(reader);
        } catch (Throwable t) {
            throw IxletiaException.getSoftwarewriterException(t);
        }
    }
}
