package it.zenviro.transformer.emulator;

/**
 *
 * Class that contains the data of an emulation request.
 *
 */
public class EmulationRequest {

    private String stack;

    private String buffer;

    /**
     * Filled by XMLToEmulationRequest from the buffer; stays null when the buffer is too short or
     * holds no FUN.
     */
    private String fun;

    /**
     * Set by FUNToEmulationRequest after parsing.
     */
    private String debugInfo;

    public String getFun() {
        return fun;
    }

    public void setFun(String fun) {
        this.fun = fun;
    }

    public String getBuffer() {
        return buffer;
    }

    public String getStack() {
        return stack;
    }

    public void setBuffer(String buffer) {
        this.buffer = buffer;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    /**
     *
     * @return Information relative to the data
     */
    public String getDebugInfo() {
        return debugInfo;
    }

    /**
     *
     * @param debugInfo Information relative to the data
     */
    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

}
