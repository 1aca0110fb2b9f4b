/*
 * Holds one process-wide network agent created by reflection from a configured class name, with
 * DefaultGNAAgent as the fallback when the name is empty or creation throws. The base methods for
 * MPA sessions, network diagnosis and monitoring only write a log line and never call the supplied
 * listeners, so any real work lives in the loaded subclass. createInstance stores the context in
 * appContext and must precede getInstance.
 */
package com.lannorio.gna;

import android.content.Context;

import com.lannorio.Logger.Logger;
import com.lannorio.android.OasisUtilHelp;

public abstract class GNAAgent
{
    private static GNAAgent instance;

    protected static Context appContext = null;
    
	public static GNAAgent createInstance(Context context)
	{
		assert (instance == null);
        appContext = context;

        try
        {
            String gnaAgentClassName = OasisUtilHelp.getConfigClassName("gna_agent_class");

            // Logged before the emptiness check, so an empty configured name still produces this
            // line, followed by the default-agent message.
            Logger.i("GNAAgent", "Start to create the GNAAgent: " + gnaAgentClassName);

            if(gnaAgentClassName.length() > 0)
            {
                Class<?> agentClass = Class.forName(gnaAgentClassName);
                Logger.i("GNAAgent", "Create the GNAAgent: " + gnaAgentClassName);

                // Needs a public no-argument constructor; a class not extending GNAAgent throws
                // ClassCastException, caught below, which leaves instance null and selects the
                // default.
                instance = (GNAAgent) agentClass.newInstance();
            }
        } catch (Exception e)
        {
            Logger.e("GNAAgent", "Create gna agent failed.", e);
        }

        if (instance == null)
        {
            Logger.i("GNAAgent", "Create default GNAAgent.");

            instance = new DefaultGNAAgent();
        }

		return instance;
	}
	
	public static GNAAgent getInstance()
	{
		assert (instance != null);
		return instance;
	}
	
	public void init()
	{
        Logger.i("GNAAgent", "init");
	}

	/**
	 * The listener is ignored here, so a caller waiting on it gets no callback unless a subclass
	 * overrides this.
	 */
	public void initMpaService(MpaListener listener)
	{
        Logger.i("GNAAgent", "initMpaService");
	}
	
	public void mpaStart(String gameId)
	{
        Logger.i("GNAAgent", "start:" + gameId);
	}
	
	public void mpaStop(String endLog,MpaListener listener)
	{
        Logger.i("GNAAgent", "stop endLog="+endLog);

	}

	public void mpaSetAccAddress(String accScale, String touchMode, MpaSetAddrListener listener)
	{
	    Logger.i("GNAAgent","setAccAddress,address="+ accScale+" context="+touchMode);
	}

	public void doDiagnosisDuringGaming(String extendData)
	{
        Logger.i("GNAAgent", "doDiagnosisDuringGaming");
	}

	/**
	 * Only ip is logged; the hop, packet size, timeout and listener arguments are unused in the
	 * base.
	 */
	public void netDiagnosisStart(int diagnosisType, String ip, int maxRouterHop, int pingPkgSize,int diagnosisTimeout,final GNAListener listener)
	{

		Logger.i("GNAAgent", "netDiagnosisStart,targets=" + ip);

	}

	public void netDiagnosisExtraInfo(String extendInfo)
	{
        Logger.i("GNAAgent", "netDiagnosisExtraInfo");

	}

	public void netDiagnosisCancel()
	{

        Logger.i("GNAAgent", "netDiagnosisCancel");

	}
	
	// 监测
	public void monitorBegin(String ip, String port)
	{
        Logger.i("GNAAgent", "monitorBegin");
	}

	public void monitorEnd()
	{
        Logger.i("GNAAgent", "monitorEnd");
	}
}
