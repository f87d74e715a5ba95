package cn.egame.terminal.smspay;

/** Stand-in for the China Telecom eGame SMS pay listener (see EgamePay). */
public interface EgamePayListener {
    void payCancel(String alias);

    void payFailed(String alias, int errorCode);

    void paySuccess(String alias);
}
